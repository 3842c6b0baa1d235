/*
 * Drives a file-manager page with a horizontal row of six fixed shortcuts that open manager
 * screens, and a vertical list of user folders stored through CollectManager. CollectManager's
 * list is the shared state. Every add, rename or lock writes to it and then refreshes the adapter
 * through getSelfFolderData, while delete removes the row directly. Locked folders sit behind an
 * InputPwdPopup before editing or opening, and creating a locked folder with no saved password
 * first routes through SetPwdDialog. onResume reloads the list, so changes made on other screens
 * show on return.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.HomeActivity;
import flc.ast.activity.AppManagerActivity;
import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.DocManagerActivity;
import flc.ast.activity.LocalFileActivity;
import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.SelfFolderDetailActivity;
import flc.ast.adapter.FixFolderAdapter;
import flc.ast.adapter.SelfFolderAdapter;
import flc.ast.databinding.FragmentFolderBinding;
import flc.ast.dialog.ModifyPwdDialog;
import flc.ast.dialog.SetPwdDialog;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.FolderEditPopup;
import flc.ast.popup.InputPwdPopup;
import flc.ast.popup.RenamePopup;
import flc.ast.popup.SelFolderTypePopup;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import bean.FolderItem;

import manager.CollectManager;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FolderFragment extends BaseNoModelFragment<FragmentFolderBinding> {

    /**
     * Drives the fixed shortcut row; its item order comes from getIconData and must match the
     * position switch in onItemClickCallback.
     */
    private FixFolderAdapter mFixFolderAdapter;
    /**
     * Holds the user folders from CollectManager; positions passed to the popup helpers index into
     * this adapter's current data.
     */
    public SelfFolderAdapter mSelfFolderAdapter;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
    }

    /**
     * Case-sensitive exact match against every stored folder name; a null or empty list gives
     * false. Both create and rename use it, so renaming a folder to its own current name is also
     * reported as a duplicate.
     */
    private boolean hasExistName(String name) {
        List<FolderItem> collectList = CollectManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            for (FolderItem folderInfo : collectList) {
                if (folderInfo.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        //内部存储可用空间
        StatFs internalMemory = StorageUtil.getInternalMemory();
        // Available internal storage is formatted by StorageUtil and shown as text.
        String useMem = StorageUtil.getAvailableMemorySize(mContext, internalMemory);
        mDataBinding.tvUseStorage.setText(useMem);
        //设备信息
        mDataBinding.tvPhoneService.setText(Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "");

        // Horizontal layout manager for the fixed shortcut row.
        mDataBinding.rvFixationFolder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFixFolderAdapter = new FixFolderAdapter();
        mDataBinding.rvFixationFolder.setAdapter(mFixFolderAdapter);
        mFixFolderAdapter.setOnItemClickListener(this);
        // Six icons, so positions 0 to 5 are the only ones the click switch handles.
        mFixFolderAdapter.setList(getIconData());

        mDataBinding.rvDefinedFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mSelfFolderAdapter = new SelfFolderAdapter();
        mDataBinding.rvDefinedFolder.setAdapter(mSelfFolderAdapter);
        mSelfFolderAdapter.setOnItemClickListener(this);
        // Registering ivMore as a child-click view lets onItemClickCallback tell the more button
        // from a plain row tap by the view id.
        mSelfFolderAdapter.addChildClickViewIds(R.id.ivMore);
        mSelfFolderAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivAddFolder.setOnClickListener(this);
        mDataBinding.ivIcon.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fixed row: the position selects the target screen. Positions 0 and 4 ask for all-files
        // storage access, 1 and 2 share the image/video permission and open the same manager with
        // false or true, and 3 asks for audio access. Position 5 opens the app manager with no
        // permission step. Every other screen opens only inside onGranted.
        if (adapter instanceof FixFolderAdapter) {
            switch (position) {
                case 0:
                    StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.req_local_file_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            startActivity(LocalFileActivity.class);
                        }
                    }).request();
                    break;
                case 1:
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.pic_manager_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            PicVideoManagerActivity.start(mContext, false);
                        }
                    }).request();
                    break;
                case 2:
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.video_manager_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            PicVideoManagerActivity.start(mContext, true);
                        }
                    }).request();
                    break;
                case 3:
                    StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.audio_folder_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            startActivity(AudioManagerActivity.class);
                        }
                    }).request();
                    break;
                case 4:
                    StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.doc_folder_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            startActivity(DocManagerActivity.class);
                        }
                    }).request();
                    break;
                case 5:
                    startActivity(AppManagerActivity.class);
                    break;
                default:
                    break;
            }
        } else if (adapter instanceof SelfFolderAdapter) {
            // A tap on ivMore edits the folder; any other tap opens it. Either way a locked folder
            // must pass the password popup first.
            if (view.getId() == R.id.ivMore) {
                FolderItem folderInfo = mSelfFolderAdapter.getItem(position);
                if (folderInfo.locked) {
                    showInputPwd2Edit(view, position);
                } else {
                    showFolderEditPopup(view, position);
                }
            } else {
                FolderItem folderInfo = mSelfFolderAdapter.getItem(position);
                if (folderInfo.locked) {
                    showInputPwdDialog(position);
                } else {
                    SelfFolderDetailActivity.start(mContext, mSelfFolderAdapter.getItem(position));
                }
            }
        }
    }

    /**
     * 需要显示的icon
     */
    private List<Integer> getIconData() {
        // Order here fixes the shortcut positions: index 0 is the first icon, index 5 the last.
        List<Integer> pics = new ArrayList<>();
        pics.add(R.drawable.awenjian);
        pics.add(R.drawable.atupian);
        pics.add(R.drawable.aship);
        pics.add(R.drawable.ayinp);
        pics.add(R.drawable.ayinp1);
        pics.add(R.drawable.ayingy);
        return pics;
    }

    /**
     * 获取自定义文件夹数据
     */
    public final void getSelfFolderData() {
        // The list is shown when CollectManager has items. When the list is empty, only the
        // visibility flips, and the adapter keeps whatever rows it had, hidden behind the
        // empty-state text.
        List<FolderItem> collectList = CollectManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvDefinedFolder.setVisibility(View.VISIBLE);
            mDataBinding.tvNotData.setVisibility(View.GONE);
            mSelfFolderAdapter.setList(collectList);
        } else {
            mDataBinding.rvDefinedFolder.setVisibility(View.GONE);
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除文件夹弹窗
     *
     * @param position：item下标
     */
    public final void showDeletePopup(int position) {
        // position is captured when the popup is built and read again on confirm.
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                // The item is fetched and deleted from the store before the adapter row is
                // removed; reversing these would make getItem read the row that shifted into that
                // index.
                CollectManager.getInstance().del(mSelfFolderAdapter.getItem(position));
                mSelfFolderAdapter.remove(position);
                // Deleting the last folder switches to the empty-state view here, since
                // getSelfFolderData is not called on this path.
                if (CollectionUtils.isEmpty(mSelfFolderAdapter.getData())) {
                    mDataBinding.rvDefinedFolder.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }
        });
        // Outside taps do not dismiss, so only the popup's own controls close it.
        new XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .hasBlurBg(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asCustom(deletePopup)
            .show();
    }

    /**
     * 文件夹编辑弹窗
     *
     * @param position：item下标
     */
    private void showFolderEditPopup(View view, int position) {
        FolderEditPopup folderEditPopup = new FolderEditPopup(mContext);
        // The popup gets the current item directly; the listener receives this fragment and the
        // position, so follow-up actions can target the same row.
        folderEditPopup.folderInfo = mSelfFolderAdapter.getItem(position);
        folderEditPopup.setListener(new FolderFragmentEditListener(this, position));
        // atView anchors the popup at the tapped more button.
        new XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .atView(view)
            .asCustom(folderEditPopup)
            .show();
    }

    /**
     * 设置文件夹名称
     */
    public final void showFolderNamePopup(boolean locked) {
        RenamePopup folderNamePopup = new RenamePopup(mContext);
        // Prefills the name field with the default folder title string.
        folderNamePopup.defaultName = getString(R.string.add_folder_title);
        folderNamePopup.setListener(new RenamePopup.RenameListener() {

            @Override
            public void onRename(String name) {
                // Duplicate names only show a toast; nothing is stored.
                if (!hasExistName(name)) {
                    FolderItem folderInfo;
                    if (locked) {
                        // A locked folder needs a saved password under the "password" key. When
                        // that value is empty, creation is handed to showSetPwdDialog and this
                        // callback returns without adding anything.
                        if (TextUtils.isEmpty(SPUtil.getString(mContext, "password", ""))) {
                            showSetPwdDialog(name);
                            return;
                        }
                        // The creation date is stored as text in yyyy/MM/dd form.
                        folderInfo = new FolderItem(name, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), true);
                    } else {
                        // In this branch locked is false, so the folder is created unlocked.
                        folderInfo = new FolderItem(name, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), locked);
                    }
                    // Store first, then toast, then reload the adapter from the store.
                    CollectManager.getInstance().add(folderInfo);
                    ToastUtils.showShort(R.string.add_folder_tips);

                    getSelfFolderData();
                } else {
                    ToastUtils.showShort(R.string.exist_folder_name_tips);
                }
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(folderNamePopup)
            .show();
    }

    /**
     * 输入密码弹窗
     */
    private void showInputPwd2Edit(View view, int position) {
        InputPwdPopup inputPwdPopup = new InputPwdPopup(mContext);
        // onSubmit continues to the edit popup anchored at the same view; onReset opens the
        // change-password dialog instead of editing.
        inputPwdPopup.setListener(new InputPwdPopup.InputPwdListener() {
            @Override
            public void onSubmit() {
                showFolderEditPopup(view, position);
            }

            @Override
            public void onReset() {
                showModifyPwdDialog();
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(inputPwdPopup)
            .show();
    }

    /**
     * 输入密码弹窗
     */
    private void showInputPwdDialog(int position) {
        InputPwdPopup inputPwdPopup = new InputPwdPopup(mContext);
        // Same popup as showInputPwd2Edit, but onSubmit opens the folder detail screen.
        inputPwdPopup.setListener(new InputPwdPopup.InputPwdListener() {
            @Override
            public void onSubmit() {
                // position is read when the callback fires, so it refers to whichever row holds
                // that index at that moment.
                SelfFolderDetailActivity.start(mContext, mSelfFolderAdapter.getItem(position));
            }

            @Override
            public void onReset() {
                showModifyPwdDialog();
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(inputPwdPopup)
            .show();
    }

    /**
     * 修改密码弹窗
     */
    private void showModifyPwdDialog() {
        // No listener is attached here, and the folder list is not reloaded after this dialog.
        ModifyPwdDialog dialog = new ModifyPwdDialog(getActivity());
        dialog.show();
    }

    /**
     * 重命名文件夹弹窗
     *
     * @param position：item下标
     */
    public final void showRenamePopup(int position) {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.setListener(new RenamePopup.RenameListener() {
            @Override
            public void onRename(String name) {
                if (!hasExistName(name)) {
                    // A copy of the stored item gets the new name, and the original and the
                    // renamed copy are both passed to updateCollect before the list reloads.
                    FolderItem folderInfo = new FolderItem(mSelfFolderAdapter.getItem(position));
                    folderInfo.name = name;
                    CollectManager.getInstance().updateCollect(mSelfFolderAdapter.getItem(position), folderInfo);

                    getSelfFolderData();
                } else {
                    ToastUtils.showShort(R.string.exist_folder_name_tips);
                }
            }
        });
        // Outside taps do not dismiss the rename popup, unlike the create-name popup.
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(renamePopup)
            .show();
    }

    /**
     * 设置密码弹窗
     */
    private void showSetPwdDialog(String name) {
        SetPwdDialog pwdDialog = new SetPwdDialog(getActivity());
        pwdDialog.setListener(new SetPwdDialog.PwdListener() {
            @Override
            public void onSuccess() {
                // Runs only after the dialog reports success; the name captured from
                // showFolderNamePopup is used and the folder is created locked.
                FolderItem folderInfo = new FolderItem(name, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), true);
                CollectManager.getInstance().add(folderInfo);
                ToastUtils.showShort(R.string.add_folder_tips);

                getSelfFolderData();
            }
        });
        pwdDialog.show();
    }

    /**
     * 设置密码弹窗
     *
     * @param folderInfo :文件夹信息
     */
    public final void showSetPwdFolderDialog(FolderItem folderInfo) {
        SetPwdDialog pwdDialog = new SetPwdDialog(getActivity());
        pwdDialog.setListener(new SetPwdDialog.PwdListener() {
            @Override
            public void onSuccess() {
                // Locking an existing folder: a copy with locked set to true replaces the original
                // through updateCollect, then the list reloads.
                FolderItem changeFolderInfo = new FolderItem(folderInfo);
                changeFolderInfo.locked = true;
                CollectManager.getInstance().updateCollect(folderInfo, changeFolderInfo);

                getSelfFolderData();
            }
        });
        pwdDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddFolder:
                showAddFolderTypePopup();
                break;
            // The icon tap casts mContext to HomeActivity, so this fragment must be hosted by that
            // activity or a ClassCastException follows.
            case R.id.ivIcon:
                ((HomeActivity) mContext).clickMine();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_folder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user folders every time the page resumes, covering changes made on detail or
        // other screens.
        getSelfFolderData();
    }

    public void showAddFolderTypePopup() {
        SelFolderTypePopup popup = new SelFolderTypePopup(mContext);
        // The type choice is handled by FolderFragmentTypeListener, which receives this fragment.
        popup.setListener(new FolderFragmentTypeListener(this));
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(popup).show();
    }
}
