/*
 * Asks for a new name in a centred popup and passes non-empty text to RenameListener.onRename;
 * cancel only dismisses.
 */
package flc.ast.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.databinding.PopupRenameStyleBinding;

import kuailian.huanji.kexinrui.R;

public class RenamePopup extends CenterPopupView {

    /**
     * This is shown in tvTitle when non-empty; the text field itself is not pre-filled here.
     */
    public String defaultName;
    public RenameListener listener;

    public RenamePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_rename_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupRenameStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        if (!TextUtils.isEmpty(defaultName)) {
            binding.tvTitle.setText(defaultName);
        }
        binding.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String content = binding.etName.getText().toString();
                // Only the empty string is rejected: " " passes and is handed on unchanged. The
                // listener must be set, because it is called without a null check.
                if (!TextUtils.isEmpty(content)) {
                    listener.onRename(content);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Assign the listener before the user confirms a non-empty name.
     */
    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void onRename(String name);
    }
}
