/*
 * Shows a menu attached to a folder entry with rename, delete and lock-toggle actions. folderInfo
 * must be set before the popup is created, because onCreate reads its locked flag to label the
 * privacy item. Each action dismisses the popup. When a listener is set, it then casts the
 * listener to FolderFragmentEditListener and works on the fragment's folder at that listener's
 * position.
 */
package flc.ast.popup;

import com.blankj.utilcode.util.ThreadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.databinding.PopupFolderEditStyleBinding;
import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.FolderFragmentEditListener;

import kuailian.huanji.kexinrui.R;

import bean.FolderItem;
import manager.CollectManager;

import stark.common.basic.utils.SPUtil;

public class FolderEditPopup extends AttachPopupView {

    public FolderItem folderInfo;
    public FolderEditListener listener;

    public FolderEditPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_folder_edit_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupFolderEditStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        // The label follows the current flag: broken_pwd_text for a locked folder and add_pwd_text
        // otherwise.
        binding.tvPrivacy.setText(folderInfo.locked ? getContext().getString(R.string.broken_pwd_text) : getContext().getString(R.string.add_pwd_text));
        binding.tvRename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    FolderFragmentEditListener action = (FolderFragmentEditListener) listener;
                    action.fragment.showRenamePopup(action.position);
                }
            }
        });
        binding.tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    FolderFragmentEditListener action = (FolderFragmentEditListener) listener;
                    action.fragment.showDeletePopup(action.position);
                }
            }
        });
        binding.tvPrivacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The new flag comes from folderInfo, but the item copied comes from the
                    // adapter at action.position, so both must describe the same folder for the
                    // toggle to be right.
                    boolean privacy = !folderInfo.locked;
                    FolderFragmentEditListener action = (FolderFragmentEditListener) listener;
                    FolderItem newItem;
                    // Only locking checks for a stored password; unlocking goes straight to the
                    // update.
                    if (privacy) {
                        // Without a stored password one has to be set first.
                        if (TextUtils.isEmpty(SPUtil.getString(action.fragment.mContext, "password", ""))) {
                            FolderFragment fragment = action.fragment;
                            fragment.showSetPwdFolderDialog(fragment.mSelfFolderAdapter.getItem(action.position));
                            return;
                        }
                        newItem = new FolderItem(action.fragment.mSelfFolderAdapter.getItem(action.position));
                    } else {
                        newItem = new FolderItem(action.fragment.mSelfFolderAdapter.getItem(action.position));
                    }
                    // In both branches a copy of the adapter item gets the new flag. updateCollect
                    // receives the old item and the copy, and getSelfFolderData then reloads the
                    // list.
                    newItem.locked = privacy;
                    CollectManager.getInstance().updateCollect(action.fragment.mSelfFolderAdapter.getItem(action.position), newItem);
                    action.fragment.getSelfFolderData();
                }
            }
        });
        // Half a second after creation, focus is taken off the delete item on the main thread.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvDelete.clearFocus();
            }
        }, 500L);
    }


    public void setListener(FolderEditListener listener) {
        this.listener = listener;
    }

    public interface FolderEditListener {
    }
}
