/*
 * A centered confirmation dialog. It can show a custom message, and it reports only the confirm
 * choice to its listener. Both buttons close the dialog.
 */
package flc.ast.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.databinding.PopupDeleteStyleBinding;

import kuailian.huanji.kexinrui.R;

public class DeletePopup extends CenterPopupView {

    public DeleteListener listener;
    /**
     * Read in onCreate, so set it before showing. A null or empty value keeps the layout's own
     * text.
     */
    public String message;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public DeletePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_delete_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupDeleteStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        if (!TextUtils.isEmpty(message)) {
            binding.tvDesc.setText(message);
        }
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onDeleteConfirm runs. With no listener, confirming only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onDeleteConfirm();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing to the listener.
                dismiss();
            }
        });
    }

    public interface DeleteListener {
        void onDeleteConfirm();
    }
}
