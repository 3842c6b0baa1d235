// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (library not served here): a popup under the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onPlace(WindowManager.LayoutParams lp) {
        super.onPlace(lp);
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = location[0];
        lp.y = location[1] + popupInfo.atView.getHeight();
    }
}
