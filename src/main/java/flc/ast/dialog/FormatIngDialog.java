/*
 * Center dialog that shows conversion progress and can only be closed after success. The caller
 * updates the exposed mSbProgress seek bar while work runs, then calls completeShow, which fills
 * the bar and reveals a close icon. Dismissal is held back by hasSuccess, so the dialog stays open
 * until that icon is tapped, after which the listener's onComplete runs.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFormatIngStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;

public class FormatIngDialog extends BaseSmartDialog<DialogFormatIngStyleBinding> {

    /**
     * Read in initView; if it is empty, the layout's own title text stays.
     */
    public String title;

    private FormatCompleteListener listener;

    /**
     * Gate for dismiss; stays false until the close icon set up by completeShow is tapped.
     */
    public boolean hasSuccess = false;

    public SeekBar mSbProgress;
    
    public interface FormatCompleteListener {
        void onComplete();
    }

    public FormatIngDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_ing_style;
    }

    @Override
    public void initView(View view) {
        if (!TextUtils.isEmpty(title)) {
            mDataBinding.tvTitle.setText(title);
        }
        
        // Exposed only after initView has run; until then it is null.
        mSbProgress = mDataBinding.sbProgress;
    }
    
    public void setListener(FormatCompleteListener listener) {
        this.listener = listener;
    }
    
    public void completeShow() {
        mDataBinding.ivClose.setVisibility(View.VISIBLE);
        mDataBinding.tvTitle.setText(R.string.change_complete_file_save_tips);
        mDataBinding.sbProgress.setProgress(100);
        mDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before dismiss, or the override below would ignore the call.
                hasSuccess = true;
                dismiss();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // While hasSuccess is false, every dismiss call, including the base class's, does nothing
        // and the dialog stays up.
        if (hasSuccess) {
            super.dismiss();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
