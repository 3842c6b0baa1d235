// Stand-in for the maker's framework class stark.common.basic.event.EventStatProxy (not served anywhere).
// It hosts ads and event statistics, which this build leaves out: a plain stand-in that does nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
