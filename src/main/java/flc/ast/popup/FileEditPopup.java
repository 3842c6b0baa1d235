/*
 * Shows a menu attached to a file entry with copy, delete, rename and details actions. Every
 * action first dismisses the popup and then, only when a listener is set, casts it to
 * FileEditAction and works through that object's filePath, position and activity fields. The popup
 * itself keeps no file state. Copy is handled here, delete and rename are handed to the activity,
 * and details opens a FileInformationDialog.
 */
package flc.ast.popup;

import com.blankj.utilcode.util.SPUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.activity.FileEditAction;
import flc.ast.databinding.PopupFileEditStyleBinding;
import flc.ast.dialog.FileInformationDialog;

import kuailian.huanji.kexinrui.R;

public class FileEditPopup extends AttachPopupView {

    /**
     * If this is left null, each menu item only closes the popup. Any other value must be a
     * FileEditAction, or the casts in the click handlers throw ClassCastException.
     */
    public FileEditListener listener;

    public FileEditPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_edit_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupFileEditStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The listener is the activity's handler; the action runs on its state directly.
                    FileEditAction action = (FileEditAction) listener;
                    // The path is written under the "copy_file" key, replacing any path copied
                    // earlier. The activity's ivCopy view is then made visible.
                    SPUtils.getInstance().put("copy_file", action.filePath);
                    ToastUtils.showShort(R.string.have_copy);
                    action.activity.mDataBinding.ivCopy.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    FileEditAction action = (FileEditAction) listener;
                    // Deletion and renaming are left to the activity, which receives both the path
                    // and the list position.
                    action.activity.showDeletePopup(action.filePath, action.position);
                }
            }
        });
        binding.tvRename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    FileEditAction action = (FileEditAction) listener;
                    action.activity.showRenamePopup(action.filePath, action.position);
                }
            }
        });
        binding.tvInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    FileEditAction action = (FileEditAction) listener;
                    // The details dialog is built on the activity's context and is given the path
                    // before show() is called.
                    FileInformationDialog dialog = new FileInformationDialog(action.activity.mContext);
                    dialog.setCurrentFile(action.filePath);
                    dialog.show();
                }
            }
        });
    }

    public void setListener(FileEditListener listener) {
        this.listener = listener;
    }

    /**
     * This interface has no methods and only types the listener; the handlers depend on the
     * concrete class behind it.
     */
    public interface FileEditListener {
    }
}
