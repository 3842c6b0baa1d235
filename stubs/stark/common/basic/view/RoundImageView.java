// Stand-in for the maker's framework class stark.common.basic.view.RoundImageView (not served anywhere).
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
