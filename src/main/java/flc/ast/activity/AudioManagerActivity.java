/*
 * Lists the device's audio files, plays one at a time on tap, and lets the user select several for
 * deletion or share and delete a single file from a per-row menu. initView wires the player and
 * adapter, and initData then calls getData, which loads the list on a background thread and swaps
 * it into the adapter. Taps go through onItemClickCallback, which either toggles selection (edit
 * mode) or drives playback. mSelList, mClickAll and mClickEdit hold the selection and toggle state
 * that the select-all, edit and delete buttons read and reset. Bulk deletion ends either in
 * deleteFile directly or, on API 30 and above, in onActivityResult.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;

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
import flc.ast.adapter.AudioManagerAdapter;
import flc.ast.databinding.ActivityAudioManagerBinding;
import flc.ast.popup.ChangeFileEditPopup;
import flc.ast.popup.DeletePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class AudioManagerActivity extends BaseAc<ActivityAudioManagerBinding> {
    private AudioManagerAdapter mAudioAdapter;
    /**
     * Adapter position of the row whose audio was last started; -1 means no row is playing, and
     * the adapter's playingPosition is kept equal to it.
     */
    private int mPlayIndex = -1;
    private AudioPlayerImpl mAudioPlayer;

    /**
     * Request code passed with the system delete request and matched in onActivityResult; it is
     * used for audio deletion despite its name.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    /**
     * Content URI strings of the selected rows, in tap order; the checks in onItemClickCallback
     * keep each URI at most once.
     */
    private List<String> mSelList;

    /**
     * True while the edit button would enter edit mode on its next tap; false while it would
     * cancel edit mode.
     */
    private boolean mClickEdit;//是否点击编辑

    /**
     * True while the select-all button would select every row on its next tap; false while it
     * would clear them.
     */
    private boolean mClickAll;//是否点击全选

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in initView, so it may still be null if the activity is torn down
        // before then.
        if (mAudioPlayer != null)
            mAudioPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null)
            mAudioPlayer.pause();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        // Only play-state changes are handled; the play-time callback is left empty.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int time, int duration) {
            }

            @Override
            public void onPlayChange(boolean playing) {
                // When the player reports it stopped (for example at the end of a track), the
                // playing row is reset to its idle look; the row is refreshed before mPlayIndex
                // becomes -1 so the old position is the one redrawn.
                if (!playing) {
                    mAudioPlayer.stop();
                    mAudioAdapter.paused = true;
                    mAudioAdapter.notifyItemChanged(mPlayIndex);
                    mPlayIndex = -1;
                    mAudioAdapter.playingPosition =mPlayIndex;
                }
            }
        });
        // Both toggles start true, so the first tap on edit enters edit mode and the first tap on
        // select-all selects everything.
        mSelList = new ArrayList<>();
        mClickAll = true;
        mClickEdit = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioManagerAdapter();
        mAudioAdapter.playingPosition=-1;
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
        // The more button is registered as a child click view so its taps reach this activity
        // separately from taps on the row itself.
        mAudioAdapter.addChildClickViewIds(R.id.ivMore);
        mAudioAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    private void getData() {
        showDialog(getString(R.string.loading));

        // MediaLoader.loadAudio runs in doBackground; accept then receives the list and updates
        // the views.
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> list) {
                // A null or empty result hides the list and shows the no-data text instead.
                if (list == null || list.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setText(R.string.no_data);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    // setNewInstance replaces the adapter's whole data set; it is still called for
                    // an empty or null result so stale rows are cleared.
                    mAudioAdapter.setNewInstance(list);
                }
                // Closes the loading dialog opened at the start of getData.
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AudioManagerAdapter) {
            // In edit mode a row tap toggles its selection instead of playing it.
            if (mAudioAdapter.editMode) {
                boolean isSame = false;
                if (mAudioAdapter.getItem(position).isSelected()) {
                    mAudioAdapter.getItem(position).setSelected(false);
                    mAudioAdapter.notifyDataSetChanged();
                    // An iterator is used so matching URIs can be removed during the loop without
                    // a ConcurrentModificationException.
                    for (Iterator<String> iterator = mSelList.iterator(); iterator.hasNext(); ) {
                        String value = iterator.next();
                        if (mAudioAdapter.getItem(position).getUri().equals(value)) {
                            iterator.remove();
                        }
                    }
                    // Refreshes the delete button's text with the current selection count.
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                } else {
                    mAudioAdapter.getItem(position).setSelected(true);
                    mAudioAdapter.notifyDataSetChanged();
                    // Adds the URI only if it is not already present, so select-all followed by
                    // row taps cannot duplicate entries.
                    for (String value : mSelList) {
                        if (mAudioAdapter.getItem(position).getUri().equals(value)) {
                            isSame = true;
                        }
                    }
                    if (!isSame) {
                        mSelList.add(mAudioAdapter.getItem(position).getUri());
                    }
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);
                }
                // Re-syncs the select-all button: it turns selected once every row is selected,
                // and unselected as soon as one row is not.
                hasSelectAll();
            } else {
                if (view.getId() == R.id.ivMore) {
                    showAudioMorePopup(view, position);
                    return;
                }
                //播放或停止音频
                if (mPlayIndex == position) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.paused = true;
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                        mPlayIndex = -1;
                        mAudioAdapter.playingPosition =mPlayIndex;
                        return;
                    }
                    mPlayIndex = position;
                    mAudioAdapter.playingPosition=position;
                    mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                    mAudioAdapter.paused =false;
                } else {
                    // Another row was playing: it is stopped and its row refreshed while
                    // mPlayIndex still points at it, before the index moves. Example: row 2 plays
                    // and row 5 is tapped, so row 2 is stopped and redrawn, mPlayIndex becomes 5,
                    // row 5 starts and is redrawn below.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                    }
                    mPlayIndex = position;
                    mAudioAdapter.paused =false;
                    mAudioAdapter.playingPosition=mPlayIndex;
                    mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                }
                // Redraws the row that is now playing, covering both start paths above.
                mAudioAdapter.notifyItemChanged(mPlayIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast after the previous one are dropped; the title acts as a back
        // button and other ids go to the base class handler.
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
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAll:
                // With no rows there is nothing to select, so only a hint is shown.
                if (!CollectionUtils.isEmpty(mAudioAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAudioAdapter.notifyDataSetChanged();
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.delete_text_left)), "", mDataBinding.tvDelete);

                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvEdit:
                // Entering edit mode switches the adapter into selection mode, restyles the button
                // as a cancel button and shows the bottom bar holding the delete button.
                if (mClickEdit) {
                    mClickEdit = false;
                    mDataBinding.tvEdit.setText(getString(R.string.cancel_text));
                    mAudioAdapter.editMode = true;
                    mAudioAdapter.notifyDataSetChanged();
                    mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_stroke_11dp_bg);
                    mDataBinding.tvEdit.setTextColor(Color.parseColor("#3A7BFF"));
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    cancelEdit();
                }
                break;
            case R.id.tvDelete:
                // The delete confirmation opens only when at least one row is selected.
                if (!CollectionUtils.isEmpty(mSelList)) {
                    showDeletePopup();
                } else {
                    ToastUtils.showShort(R.string.no_select_tips);
                }
                break;
        }
    }

    private void selectAllFile() {
        mClickAll = false;
        // The list is cleared first so every URI ends up in it exactly once.
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (AudioBean file : mAudioAdapter.getData()) {
            file.setSelected(true);
            mSelList.add(file.getUri());
        }
    }

    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (AudioBean file : mAudioAdapter.getData())
            file.setSelected(false);
    }

    /**
     * Runs after each row toggle in edit mode and derives mClickAll from the rows' selected flags.
     */
    private void hasSelectAll() {
        boolean hasUnselected = false;
        //判断是否点击全选
        for (AudioBean file : mAudioAdapter.getData()) {
            if (!file.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }

    }

    /**
     * Returns the screen to normal mode: clears every selection, resets both toggles to true,
     * restores the edit button's text and style, and hides the bottom bar.
     */
    private void cancelEdit() {
        setSelectNot();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        mClickEdit = true;
        mDataBinding.tvEdit.setText(R.string.manager_text);
        mAudioAdapter.editMode = false;
        mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_solde_11dp_bg);
        mDataBinding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    /**
     * 设置未选择状态
     */
    private void setSelectNot() {
        // Empties the URI list as well as the rows' flags, so the two stay in step.
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mAudioAdapter.getData())) {
            for (AudioBean file : mAudioAdapter.getData()) {
                if (file.isSelected()) {
                    file.setSelected(false);
                }
            }
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                // Runs only after the user confirms in the popup; deleteFile then works on
                // whatever mSelList holds at that moment.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the system delete request from deleteFile; the loading dialog
        // opened there is closed here whether the user allowed or declined.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success_tips);
                // After a successful delete the screen leaves edit mode and reloads the list from
                // MediaStore, so deleted rows disappear.
                cancelEdit();
                getData();
            } else {
                ToastUtils.showShort(R.string.cancel_delete_tips);
            }
            dismissDialog();
        }
    }

    private void deleteFile() {
        // On API 30 and above, media owned by other apps cannot be deleted directly, so one system
        // confirmation request is built for all selected URIs and its outcome arrives in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialog(getString(R.string.delete_ing));
            List<Uri> list = new ArrayList<>();
            for (int i = 0; i < mSelList.size(); i++) {
                list.add(Uri.parse(mSelList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), list);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE,
                        null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // Below API 30 each selected URI is deleted directly through the ContentResolver, and
            // the screen is reset and reloaded right away.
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
     * 音频更多
     */
    private void showAudioMorePopup(View view, final int position) {
        ChangeFileEditPopup changeFileEditPopup = new ChangeFileEditPopup(mContext);
        changeFileEditPopup.setListener(new ChangeFileEditPopup.FileEditListener() {
            @Override
            public void onEditConfirm() {
                // The position is captured when the menu opens, so the row is read again from the
                // adapter at the time of the tap.
                IntentUtil.shareAudio(mContext, mAudioAdapter.getItem(position).getPath());
            }

            @Override
            public void onEditCancel() {
                showDeleteFilePopup(position);
            }
        });
        new XPopup.Builder(mContext)
                .hasShadowBg(Boolean.FALSE)
                .hasBlurBg(false)
                .dismissOnTouchOutside(Boolean.TRUE)
                .isDestroyOnDismiss(false)
                .atView(view)
                .asCustom(changeFileEditPopup)
                .show();
    }

    /**
     * Deletes one file by its path instead of through MediaStore; the row is removed from the
     * adapter only when FileUtils.delete returns true, and mSelList and playback state are left as
     * they are.
     */
    private void showDeleteFilePopup(final int position) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                if (FileUtils.delete(mAudioAdapter.getItem(position).getPath())) {
                    mAudioAdapter.remove(position);
                }
            }
        });
        new XPopup.Builder(mContext)
                .hasShadowBg(Boolean.TRUE)
                .hasBlurBg(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(false)
                .asCustom(deletePopup)
                .show();

    }
}
