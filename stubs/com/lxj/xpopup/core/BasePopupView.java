// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served here): the popup's layout shown in a Dialog over the activity.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog mDialog;
    private View mPopupImplView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    // Called after the popup is shown; fills the inflated layout.
    protected void onCreate() {
    }

    // Called after the popup is dismissed.
    protected void onDismiss() {
    }

    // 0 = no limit.
    protected int getMaxWidth() {
        return 0;
    }

    // 0 = as wide as the content.
    protected int getPopupWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return mPopupImplView;
    }

    // Places the window; subclasses change the gravity and size.
    protected void onPlace(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        mPopupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(mPopupImplView);
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(this);
        mDialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        mDialog.setOnDismissListener(dialog -> onDismiss());
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // hasBlurBg is not drawn here; it only keeps the dialog's default dimming, whereas XPopup
        // blurs the screen behind the popup.
        if (!popupInfo.hasShadowBg && !popupInfo.hasBlurBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        onPlace(lp);
        window.setAttributes(lp);
        mDialog.show();
        onCreate();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getMaxWidth();
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
