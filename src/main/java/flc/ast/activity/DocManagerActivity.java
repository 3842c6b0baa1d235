/*
 * Lists documents that MediaLoader finds for a fixed set of office, PDF and text mime types, and
 * lets the user open, share or delete a single one, or enter edit mode to select several and
 * delete them together. mSelList holds the uri strings of selected rows and is kept in step with
 * each MediaInfo's selected flag; mClickAll and mClickEdit record what the next tap on tvSelectAll
 * and tvEdit will do. Bulk deletion goes from DeletePopup to deleteFile. On Android 11 and later
 * it finishes in onActivityResult, and on older versions it finishes inside deleteFile. Both paths
 * then call cancelEdit and reload through getData.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.DocManagerAdapter;
import flc.ast.databinding.ActivityDocManagerBinding;
import flc.ast.popup.ChangeFileEditPopup;
import flc.ast.popup.DeletePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class DocManagerActivity extends BaseAc<ActivityDocManagerBinding> {

    /**
     * onActivityResult matches this code to recognise the result of the system delete confirmation
     * that deleteFile launches.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    /**
     * True means the next tvSelectAll tap selects every row and false means it clears them;
     * hasSelectAll recomputes it after each single-row toggle.
     */
    private boolean mClickAll;
    /**
     * True means the screen is not in edit mode, so the next tvEdit tap enters it.
     */
    private boolean mClickEdit;
    /**
     * Uri strings of the selected rows, each held once; deleteFile deletes exactly these.
     */
    private List<String> mSelList;
    private DocManagerAdapter mDocAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_doc_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);

        // Start with nothing selected and outside edit mode, matching the state cancelEdit
        // restores.
        mSelList = new ArrayList<>();
        mClickAll = true;
        mClickEdit = true;

        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDocAdapter = new DocManagerAdapter();
        mDataBinding.rvList.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);
        // Registering ivMore as a child click view lets its taps be told apart from taps on the
        // row itself.
        mDocAdapter.addChildClickViewIds(R.id.ivMore);
        mDocAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    showDeletePopup();
                } else {
                    ToastUtils.showShort(R.string.no_select_tips);
                }
                break;
            case R.id.tvEdit:
                if (mClickEdit) {
                    mClickEdit = false;
                    mDataBinding.tvEdit.setText(getString(R.string.cancel_text));
                    // The adapter reads editMode when binding rows, so the notifyDataSetChanged
                    // that follows is needed to redraw them.
                    mDocAdapter.editMode = true;
                    mDocAdapter.notifyDataSetChanged();
                    mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_stroke_11dp_bg);
                    mDataBinding.tvEdit.setTextColor(Color.parseColor("#3A7BFF"));
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    cancelEdit();
                }
                break;
            case R.id.tvSelectAll:
                // With no rows there is nothing to toggle, so the flags are left alone and a hint
                // is shown.
                if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mDocAdapter.notifyDataSetChanged();
                    // Refreshes the delete button's label from the current selection, using the
                    // delete_text_left string as prefix and an empty suffix.
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvTitle:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof DocManagerAdapter) {
            if (mDocAdapter.editMode) {
                // Tapping a row in edit mode flips its selection, and mSelList is updated to match
                // in either direction.
                if (mDocAdapter.getItem(position).isSelected()) {
                    mDocAdapter.getItem(position).setSelected(false);
                    mDocAdapter.notifyDataSetChanged();

                    // The iterator's remove avoids a ConcurrentModificationException and drops
                    // every entry equal to this row's uri.
                    Iterator<String> iterator = mSelList.iterator();
                    while (iterator.hasNext()) {
                        String s = iterator.next();
                        if (mDocAdapter.getItem(position).getUri().equals(s)) {
                            iterator.remove();
                        }
                    }

                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                } else {
                    mDocAdapter.getItem(position).setSelected(true);
                    mDocAdapter.notifyDataSetChanged();

                    // This check keeps each uri in the list only once, so the shown count equals
                    // the number of selected rows.
                    boolean isHas = false;
                    for (String sel : mSelList) {
                        if (mDocAdapter.getItem(position).getUri().equals(sel)) {
                            isHas = true;
                        }
                    }

                    if (!isHas) {
                        mSelList.add(mDocAdapter.getItem(position).getUri());
                    }

                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                }

                // For example, with three rows all selected, hasSelectAll sets mClickAll to false,
                // so the next tvSelectAll tap clears them all.
                hasSelectAll();
            } else {
                // Outside edit mode, a tap on ivMore opens the share or delete popup anchored to
                // it, and any other tap opens the file by its path.
                if (view.getId() == R.id.ivMore) {
                    showDocMorePopup(view, position);
                } else {
                    IntentUtil.openDoc(mContext, mDocAdapter.getItem(position).getPath());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success_tips);
                // On success the screen leaves edit mode and reloads the list. On cancel the
                // selection stays. Either way the loading dialog that deleteFile showed is
                // dismissed.
                cancelEdit();
                getData();
            } else {
                ToastUtils.showShort(R.string.cancel_delete_tips);
            }
            dismissDialog();
        }
    }

    /**
     * Shows a loading dialog, loads matching documents in doBackground, and in accept dismisses
     * the dialog and either fills the list or shows tvNotData when the result is null or empty.
     */
    private void getData() {
        showDialog(getString(R.string.loading));
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/doc");
        mimeTypes.add("application/docx");
        mimeTypes.add("application/xls");
        mimeTypes.add("application/xlsx");
        mimeTypes.add("application/ppt");
        mimeTypes.add("application/pptx");
        mimeTypes.add("application/pdf");
        mimeTypes.add("application/txt");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(mimeTypes));
            }

            @Override
            public void accept(List<MediaInfo> list) {
                dismissDialog();
                if (!CollectionUtils.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDocAdapter.setList(list);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void selectAllFile() {
        mClickAll = false;
        // Clearing first keeps the uris from being added twice when select-all follows earlier
        // single selections.
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(true);
            mSelList.add(mediaInfo.getUri());
        }
    }

    /**
     * Only resets the flags and the selection. The caller must notify the adapter, as the
     * tvSelectAll branch does.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(false);
        }
    }

    /**
     * Any unselected row makes isHas true. With an empty list isHas stays false, so mClickAll
     * becomes false and the button shows as selected.
     */
    private void hasSelectAll() {
        boolean isHas = false;
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (!mediaInfo.isSelected()) {
                isHas = true;
            }
        }
        if (isHas) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Returns to browse mode: it clears every selection, resets both toggles, restores the tvEdit
     * label and style, and hides the bottom bar.
     */
    private void cancelEdit() {
        setSelectNot();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        mClickEdit = true;
        mDataBinding.tvEdit.setText(R.string.manager_text);
        mDocAdapter.editMode = false;
        mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_solde_11dp_bg);
        mDataBinding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    private void setSelectNot() {
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
            for (MediaInfo mediaInfo : mDocAdapter.getData()) {
                if (mediaInfo.isSelected()) {
                    mediaInfo.setSelected(false);
                }
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    /**
     * The row position is captured when the popup opens. On confirm, the file at that row's path
     * is deleted through FileUtils and the row is removed from the adapter.
     */
    private void showDeleteFilePopup(final int position) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                FileUtils.delete(mDocAdapter.getItem(position).getPath());
                mDocAdapter.remove(position);
            }
        });
        // The user cannot dismiss this popup by tapping outside it, so they must confirm or
        // cancel.
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false).isDestroyOnDismiss(false)
            .asCustom(deletePopup)
            .show();
    }

    private void showDocMorePopup(View view, final int position) {
        ChangeFileEditPopup editPopup = new ChangeFileEditPopup(mContext);
        // In this popup, the confirm callback shares the file and the cancel callback opens the
        // delete confirmation for the same row.
        editPopup.setListener(new ChangeFileEditPopup.FileEditListener() {
            @Override
            public void onEditConfirm() {
                IntentUtil.shareFile(mContext, mDocAdapter.getItem(position).getPath());
            }

            @Override
            public void onEditCancel() {
                showDeleteFilePopup(position);
            }
        });

        new XPopup.Builder(mContext)
            .hasShadowBg(false)
            .hasBlurBg(false)
            .dismissOnTouchOutside(true).isDestroyOnDismiss(false)
            .atView(view)
            .asCustom(editPopup)
            .show();
    }

    private void deleteFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, deleting media needs the user's confirmation; the result arrives in onActivityResult
            showDialog(getString(R.string.delete_ing));
            // MediaStore.createDeleteRequest takes Uri objects, so the stored strings are parsed
            // back.
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < mSelList.size(); i++) {
                uris.add(Uri.parse(mSelList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uris);
            try {
                // This shows the system dialog that asks the user to allow the deletion. RESULT_OK
                // arrives in onActivityResult when they allow it.
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // Below Android 11 each uri is deleted directly through the ContentResolver, and then
            // the same steps as a successful onActivityResult follow.
            for (int i = 0; i < mSelList.size(); i++) {
                mContext.getContentResolver().delete(Uri.parse(mSelList.get(i)), null, null);
            }
            ToastUtils.showShort(R.string.delete_success_tips);
            cancelEdit();
            getData();
            dismissDialog();
        }
    }

    /**
     * Confirmation for deleting the whole selection. isDestroyOnDismiss(true) makes each use build
     * a fresh popup.
     */
    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                deleteFile();
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
            .asCustom(deletePopup)
            .show();
    }
}
