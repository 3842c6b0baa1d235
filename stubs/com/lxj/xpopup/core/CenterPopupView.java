// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served here): a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    // By default at most 80% of the screen width.
    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    // Without a width of its own, the content keeps its layout width, capped by getMaxWidth().
    @Override
    protected void onPlace(WindowManager.LayoutParams lp) {
        super.onPlace(lp);
        if (getPopupWidth() <= 0 && getPopupImplView().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = getMaxWidth();
        }
    }
}
