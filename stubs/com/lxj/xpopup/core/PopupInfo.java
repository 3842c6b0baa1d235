// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served here): the options set by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean dismissOnTouchOutside = true;
    public View atView;
}
