// Stand-in for XPopup's com.lxj.xpopup.XPopup (library not served here): the builder that shows a popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            mInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder hasBlurBg(boolean hasBlurBg) {
            mInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            mInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        // Every call site builds a new popup for each show, so nothing is kept for re-showing anyway.
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder atView(View atView) {
            mInfo.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }
    }
}
