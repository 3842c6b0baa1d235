/*
 * Shows the device's images or videos in a three-column grid, depending on a boolean extra, and
 * lets the user enter an edit mode, check items and delete them. Media loads in the background
 * through RxUtil and fills AlbumManagerAdapter. mSelList holds the URI strings of the checked
 * items, and the item, select-all and cancel handlers keep it in step with each entity's checked
 * flag. mClickAll and mClickEdit record what the next tap on the select-all and edit buttons will
 * do. Deletion goes through a confirmation popup. Both delete paths end by leaving edit mode and
 * reloading the list.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumManagerAdapter;
import flc.ast.databinding.ActivityPicVideoManagerBinding;
import flc.ast.popup.DeletePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import loader.MediaFileLoader;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicVideoManagerActivity extends BaseAc<ActivityPicVideoManagerBinding> {

    private AlbumManagerAdapter mAlbumAdapter;
    /**
     * URI strings of the checked entities. Item taps add a URI only if it is absent, and
     * select-all clears the list before refilling it, so each URI appears at most once.
     */
    private List<String> mSelList;
    /**
     * When mClickAll is true, the next select-all tap checks everything. When mClickEdit is true,
     * the next edit tap enters edit mode. mHasVideo picks videos over images.
     */
    private boolean mClickAll, mClickEdit, mHasVideo;

    /**
     * The flag travels under the "type" key, which initView reads back. A missing extra defaults
     * to false, which means image mode.
     */
    public static void start(Context context, boolean isVideo) {
        Intent intent = IntentUtil.getIntent(context, PicVideoManagerActivity.class);
        intent.putExtra("type", isVideo);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        
        mHasVideo = getIntent().getBooleanExtra("type", false);
        mSelList = new ArrayList<>();
        // Both true is the resting state: not in edit mode and nothing selected.
        mClickAll = true;
        mClickEdit = true;

        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumManagerAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        // showDuration tells the adapter whether to draw a duration on each cell, which is on only
        // for videos.
        if (mHasVideo) {
            mAlbumAdapter.showDuration = true;
            mDataBinding.tvTitle.setText(R.string.video_manager_text);
        } else {
            mAlbumAdapter.showDuration = false;
            mDataBinding.tvTitle.setText(R.string.pic_manager_text);
        }
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Matches the result of the Android 11+ system delete request back in onActivityResult.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the user approved the system delete dialog, so edit mode is left and the
        // list reloads. Otherwise the selection and edit mode stay as they were. In both cases the
        // "deleting" dialog shown by deleteFile is closed here.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success_tips);
                cancelEdit();
                getData();
            } else {
                ToastUtils.showShort(R.string.cancel_delete_tips);
            }
            dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. The title works as a back button, and every other view
        // goes to the base class handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSelectAll) {
            // With no items there is nothing to select, so only a hint is shown and no state
            // changes.
            if (CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                ToastUtils.showShort(getString(R.string.no_data_modify_hint));
            } else {
                // selectAllFile and unSelectAllFile each flip mClickAll themselves. The adapter is
                // then redrawn and the delete button label is refreshed with the new count.
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                mAlbumAdapter.notifyDataSetChanged();
                SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
            }
        } else if (v.getId() == R.id.tvEdit) {
            // Entering edit mode turns on checkboxes, restyles the edit button as a cancel button
            // and shows the bottom bar.
            if (mClickEdit) {
                mClickEdit = false;
                mDataBinding.tvEdit.setText(getString(R.string.cancel_text));
                mAlbumAdapter.showCheck = true;
                mAlbumAdapter.notifyDataSetChanged();
                mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_stroke_11dp_bg);
                mDataBinding.tvEdit.setTextColor(Color.parseColor("#3A7BFF"));
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
            } else {
                cancelEdit();
            }
        } else if (v.getId() == R.id.tvDelete) {
            // Deletion is offered only when at least one item is checked.
            if (!CollectionUtils.isEmpty(mSelList)) {
                showDeletePopup();
            } else {
                ToastUtils.showShort(R.string.no_select_tips);
            }
        }
    }

    /**
     * Returns to the resting state: clears every check and mSelList, resets both flags and the
     * button styles, and hides the bottom bar. Used by the cancel tap and after a successful
     * delete.
     */
    private void cancelEdit() {
        setSelectNot();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        mClickEdit = true;
        mDataBinding.tvEdit.setText(R.string.manager_text);
        mAlbumAdapter.showCheck = false;
        mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_solde_11dp_bg);
        mDataBinding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mAlbumAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AlbumManagerAdapter) {
            // In edit mode a tap toggles the item's check. Outside edit mode the tap opens the
            // file by its path instead.
            if (mAlbumAdapter.showCheck) {
                boolean repeat = false;
                if (mAlbumAdapter.getItem(position).isChecked()) {
                    mAlbumAdapter.getItem(position).setChecked(false);
                    mAlbumAdapter.notifyDataSetChanged();
                    // Uses an Iterator so matching URIs can be removed during the walk without a
                    // ConcurrentModificationException.
                    Iterator<String> iterator = mSelList.iterator();
                    while (iterator.hasNext()) {
                        String item = iterator.next();
                        if (mAlbumAdapter.getItem(position).getUri().equals(item)) {
                            iterator.remove();
                        }
                    }
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                } else {
                    mAlbumAdapter.getItem(position).setChecked(true);
                    mAlbumAdapter.notifyDataSetChanged();
                    // Scans for the URI so a second add cannot create a duplicate entry.
                    for (int i = 0; i < mSelList.size(); i++) {
                        if (mAlbumAdapter.getItem(position).getUri().equals(mSelList.get(i))) {
                            repeat = true;
                        }
                    }
                    if (!repeat) {
                        mSelList.add(mAlbumAdapter.getItem(position).getUri());
                    }
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                }
                // Re-syncs the select-all button after each toggle, for example checking the last
                // unchecked item flips it to selected.
                hasSelectAll();
            } else {
                IntentUtil.openDoc(mContext, mAlbumAdapter.getItem(position).getPath());
            }
        }
    }

    private void getData() {
        // The dialog is closed in accept after a 500 ms delay. The loader's type argument is 2 for
        // videos and 1 for images.
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 2 loads videos, 1 loads images
                emitter.onNext(MediaFileLoader.loadMedia(mContext, mHasVideo ? 2 : 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // For a null or empty result, only the no-data view is shown. setList is not
                // called, so the adapter keeps its previous items, hidden.
                if (!CollectionUtils.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(list);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                dismissDialog(500L);
            }
        });
    }

    private void deleteFile() {
        // On API 30 and above, MediaStore.createDeleteRequest builds a system confirmation for the
        // parsed URIs. The outcome arrives in onActivityResult under REQUEST_CODE_DELETE_IMAGE,
        // which does the cleanup there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11及以上删除
            showDialog(getString(R.string.delete_ing));
            List<Uri> uriList = new ArrayList<>();
            for (int i = 0; i < mSelList.size(); i++) {
                uriList.add(Uri.parse(mSelList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uriList);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else {//安卓10及以下删除
            // Below API 30 each URI is deleted directly through the ContentResolver on the current
            // thread. The same cleanup as the approved path then runs immediately.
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
     * Unchecks every entity and empties mSelList. The caller redraws the adapter.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (SelectMediaEntity data : mAlbumAdapter.getData()) {
            data.setChecked(false);
        }
    }

    /**
     * Clears first and then adds every entity's URI in adapter order, so mSelList matches the full
     * list exactly.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (SelectMediaEntity data : mAlbumAdapter.getData()) {
            data.setChecked(true);
            mSelList.add(data.getUri());
        }
    }

    /**
     * Any unchecked entity leaves select-all off. For example, with three items and one unchecked,
     * mClickAll becomes true and the next tap selects all.
     */
    private void hasSelectAll() {
        boolean hasUnchecked = false;
        for (SelectMediaEntity data : mAlbumAdapter.getData()) {
            if (!data.isChecked()) {
                hasUnchecked = true;
            }
        }
        if (hasUnchecked) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Clears mSelList and every checked flag, then redraws. Called only from cancelEdit.
     */
    private void setSelectNot() {
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
            for (SelectMediaEntity data : mAlbumAdapter.getData()) {
                if (data.isChecked()) {
                    data.setChecked(false);
                }
            }
        }
        mAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * Only the confirm callback triggers deleteFile. Outside touches do not dismiss the popup, and
     * it is destroyed on dismiss, so a new one is built for each delete.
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
                .hasShadowBg(Boolean.TRUE)
                .hasBlurBg(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(deletePopup)
                .show();
    }
}
