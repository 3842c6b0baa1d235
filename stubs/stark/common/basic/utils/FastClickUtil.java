// Stand-in for the maker's framework class stark.common.basic.utils.FastClickUtil (not served anywhere).
package stark.common.basic.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 300;
    private static long sLastClickTime;
    private static Object sLastApp;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // the clock starts again with a new app process
        boolean fast = sLastApp == Utils.getApp() && now - sLastClickTime < MIN_INTERVAL_MS;
        sLastClickTime = now;
        sLastApp = Utils.getApp();
        return fast;
    }
}
