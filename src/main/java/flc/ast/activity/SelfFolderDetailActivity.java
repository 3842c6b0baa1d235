/*
 * Shows the file paths stored in one collected folder and lets the user open, share or delete
 * them, or add files through a popup. The folder arrives in the static sCurrentFolderBean, which
 * start() sets before launching, and initView copies its paths into mCurrentList, which feeds the
 * adapter. The add icon asks for a permission and then opens AddFilePopup with an AddFileCallback
 * bound to this activity. Deleting goes through a confirmation popup that writes the edited folder
 * back through CollectManager and makes it the new static folder.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.FolderDocAdapter;
import flc.ast.databinding.ActivitySelfFolderDetailBinding;
import flc.ast.popup.AddFilePopup;
import flc.ast.popup.ChangeFileEditPopup;
import flc.ast.popup.DeletePopup;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import bean.FolderItem;

import manager.CollectManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelfFolderDetailActivity extends BaseAc<ActivitySelfFolderDetailBinding> {

    /**
     * Working list of paths shown by the adapter. Positions here and in the adapter must match,
     * because deletion removes the same index from both.
     */
    public List<String> mCurrentList;
    public FolderItem mCurrentBean;
    public FolderDocAdapter mFolderDocAdapter;
    /**
     * Hand-off from start() to initView, which reads it without a null check, so the activity has
     * to be opened after this is set. A deletion replaces it with the edited folder.
     */
    public static FolderItem sCurrentFolderBean;


    @Override
    public int onCreate() {
        return R.layout.activity_self_folder_detail;
    }

    @Override
    public void initView() {
        mCurrentList = new ArrayList<>();
        // Edited copy of the folder. Its paths field is pointed at mCurrentList on each deletion,
        // before it is stored.
        mCurrentBean = new FolderItem(sCurrentFolderBean);
        mDataBinding.tvTitle.setText(sCurrentFolderBean.name);
        mDataBinding.tvTitle.setOnClickListener(this);
        mFolderDocAdapter = new FolderDocAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mFolderDocAdapter);
        mFolderDocAdapter.setOnItemClickListener(this);

        // A null or empty path list shows tvNoData instead of the list. The adapter still gets
        // mCurrentList, which is empty in that case.
        if (!CollectionUtils.isEmpty(sCurrentFolderBean.paths)){
            mCurrentList.addAll(sCurrentFolderBean.paths);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
        mFolderDocAdapter.setList(mCurrentList);
        // onItemClickCallback tells row taps and icon taps apart by the clicked view id.
        mFolderDocAdapter.addChildClickViewIds(R.id.ivDocumentsDetails, R.id.ivMore, R.id.ivPlay);
        mFolderDocAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
    }

    /**
     * The popup is destroyed on dismiss, so each tap on the add icon builds a new one.
     */
    private void showAddFilePopup() {
        AddFilePopup addFilePopup = new AddFilePopup(mContext);
        addFilePopup.setListener(new AddFileCallback(this));
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(addFilePopup)
            .show();

    }

    private void showDeleteFilePopup(int position) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        // Runs only when deletion is confirmed. It uses the row position captured when the menu
        // was opened.
        deletePopup.setListener(() -> {
            mCurrentList.remove(position);
            mFolderDocAdapter.remove(position);
            mCurrentBean.paths = mCurrentList;
            // persist the edited folder, then make it the current one
            CollectManager.getInstance().updateCollect(sCurrentFolderBean, mCurrentBean);
            // After this swap, the next deletion passes the folder that was just stored as the old
            // value to updateCollect.
            sCurrentFolderBean = mCurrentBean;
        });
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false).asCustom(deletePopup).show();
    }

    /**
     * Menu anchored at the tapped icon. Confirm shares the file at that row, and cancel opens the
     * delete confirmation for it.
     */
    private void showFileMorePopup(View view, int position) {
        ChangeFileEditPopup popup = new ChangeFileEditPopup(mContext);
        popup.setListener(new ChangeFileEditPopup.FileEditListener() {
            @Override
            public void onEditConfirm() {
                IntentUtil.shareFile(mContext, mFolderDocAdapter.getItem(position));
            }

            @Override
            public void onEditCancel() {
                showDeleteFilePopup(position);
            }
        });
        new XPopup.Builder(mContext).hasShadowBg(false).hasBlurBg(false).dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false).atView(view).asCustom(popup).show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivAdd) {
            // The add popup opens only from onGranted, so a refused request leaves the screen
            // unchanged.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.add_file_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showAddFilePopup();
                }
            }).request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof FolderDocAdapter) {
            // The details and more icons open the menu. Any other view, including the row itself
            // and the ivPlay icon, opens the file.
            if (view.getId() == R.id.ivDocumentsDetails || view.getId() == R.id.ivMore) {
                showFileMorePopup(view, position);
            } else {
                IntentUtil.openDoc(mContext, mFolderDocAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling. The title acts as the back button.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The folder is stored statically before startActivity, so initView can read it.
     */
    public static void start(Context context, FolderItem bean) {
        Intent intent = IntentUtil.getIntent(context, SelfFolderDetailActivity.class);
        sCurrentFolderBean = bean;
        context.startActivity(intent);
    }

    // AddFilePopup casts its listener to this, copies the chosen files and updates the activity
    public static class AddFileCallback implements AddFilePopup.FileSelectListener {
        public SelfFolderDetailActivity activity;

        public AddFileCallback(SelfFolderDetailActivity activity) {
            this.activity = activity;
        }
    }
}
