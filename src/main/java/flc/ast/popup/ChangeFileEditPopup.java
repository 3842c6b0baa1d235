/*
 * An anchored menu with two entries. Both close the popup first and then call the listener if one
 * is set. The share view calls onEditConfirm and the delete view calls onEditCancel.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.databinding.PopupChangeFileEditStyleBinding;

import kuailian.huanji.kexinrui.R;

public class ChangeFileEditPopup extends AttachPopupView {

    /**
     * May be null, in which case both entries just close the popup.
     */
    public FileEditListener listener;

    public void setListener(FileEditListener listener) {
        this.listener = listener;
    }

    public ChangeFileEditPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_change_file_edit_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupChangeFileEditStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onEditConfirm();
                }
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onEditCancel();
                }
            }
        });
    }

    /**
     * onEditConfirm is fired by tvShare and onEditCancel by tvDelete.
     */
    public interface FileEditListener {
        void onEditConfirm();

        void onEditCancel();
    }
}
