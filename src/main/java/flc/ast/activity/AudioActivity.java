/*
 * Lists the audio files that MediaLoader finds, lets the user preview one at a time and tick any
 * number of them, then hands the ticked files to the transfer sender and opens a QR popup. Loading
 * runs in the background and fills AudioAdapter; if initView has not yet created the adapter, the
 * loaded list is not shown. Ticking and the select-all toggle keep three things in step:
 * mSelAudioList, each item's selected flag and the count hint on tvSend. Preview state lives in
 * mPlayIndex together with the adapter's selectedPosition and stopped fields, and all three change
 * together whenever playback starts or stops.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.TimeUtils;
import util.MimeTypeUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.popup.FileSendShowQrPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {

    /**
     * Paths of the ticked audio files, in the order they were ticked. Send reads this list, not
     * the adapter's flags.
     */
    private List<String> mSelAudioList;
    /**
     * The meaning is inverted: true means the next tap on tvSelectAll selects everything, because
     * some item is unticked; false means the next tap clears everything.
     */
    private boolean mSelectAll;
    private AudioAdapter mAudioAdapter;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Adapter position of the row being previewed, or -1 when nothing plays; it is copied into the
     * adapter's selectedPosition.
     */
    private int mPlayIndex = -1;
    /**
     * One ChildBean for each path in the most recent Send tap; it is rebuilt on every send.
     */
    private List<ChildBean> mChildBeans;

    /**
     * Sums the file lengths in mChildBeans and fills a SendBean of type 3 with the current time as
     * "yyyy/MM/dd HH:mm" and a description made of the count, the file_size_text string and the
     * total size. For example, two files of 1,048,576 bytes each give "2", the text, then a size
     * of about 2 MB formatted with no decimals.
     */
    private void addSendRecordData() {
        // A null or empty list builds nothing.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long totalSize = 0;
            for (ChildBean childBean : mChildBeans) {
                totalSize += FileUtils.getFileLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(3);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            sendBean.setBeans(mChildBeans);
        }
    }

    private void getAudioData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                // Hides the loading dialog and shows either the list or the no-data text. A null
                // or empty result still reaches setNewInstance, so the adapter is cleared.
                dismissDialog();
                if (audioBeans == null || audioBeans.size() == 0) {
                    mDataBinding.rvAudio.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setText(R.string.no_data);
                } else {
                    mDataBinding.rvAudio.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(audioBeans);
                }
            }
        });
    }

    /**
     * Scans every row and sets mSelectAll to true if any row is unticked. For example, 3 rows with
     * 2 ticked give true and leave tvSelectAll unselected. An empty list has no unticked row, so
     * it gives false and tvSelectAll is shown as selected.
     */
    private void hasSelectAllFile() {
        boolean hasUnSelFile = false;
        for (AudioBean audioBean : mAudioAdapter.getData()) {
            if (!audioBean.isSelected()) {
                hasUnSelFile = true;
            }
        }
        if (hasUnSelFile) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Rebuilds mSelAudioList from scratch. Selecting all adds every path in list order, clearing
     * leaves the list empty; then it updates the item flags and tvSelectAll, repaints every row
     * and refreshes the count hint.
     */
    private void selectAllOrNotAudio(boolean isSelAll) {
        mSelAudioList.clear();
        if (isSelAll) {
            for (AudioBean audioBean : mAudioAdapter.getData()) {
                if (!audioBean.isSelected()) {
                    audioBean.setSelected(true);
                }
                mSelAudioList.add(audioBean.getPath());
            }
        } else {
            for (AudioBean audioBean : mAudioAdapter.getData()) {
                if (audioBean.isSelected()) {
                    audioBean.setSelected(false);
                }
            }
        }
        mDataBinding.tvSelectAll.setSelected(isSelAll);
        mAudioAdapter.notifyDataSetChanged();

        // The hint starts with transfer_left_hint; SelectionHintUtil works out how the count
        // appears on tvSend.
        SelectionHintUtil.showSelectedCount(mSelAudioList, new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend);
    }

    private void showSendShowQrPopup() {
        FileSendShowQrPopup popup = new FileSendShowQrPopup(mContext);
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(popup).show();
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        // Any report of "not playing" resets the preview row the same way a manual stop does.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int time, int duration) {
            }

            @Override
            public void onPlayChange(boolean isPlaying) {
                if (!isPlaying) {
                    mAudioPlayer.stop();
                    mAudioAdapter.stopped = true;
                    // The old row is refreshed before mPlayIndex is cleared, so that row redraws
                    // as idle.
                    mAudioAdapter.notifyItemChanged(mPlayIndex);
                    mPlayIndex = -1;
                    mAudioAdapter.selectedPosition = mPlayIndex;
                }
            }
        });

        mChildBeans = new ArrayList<>();
        // Starts as true because nothing is ticked at first.
        mSelectAll = true;
        mSelAudioList = new ArrayList<>();
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        // Nothing is playing at first.
        mAudioAdapter.selectedPosition = -1;
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);

        mDataBinding.tvTitle.setOnClickListener(this);
        mAudioAdapter.setOnItemClickListener(this);
        // Taps on ivPlay arrive through the child-click listener; onItemClickCallback tells them
        // apart from row taps by the view id.
        mAudioAdapter.addChildClickViewIds(R.id.ivPlay);
        mAudioAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.tvTitle) {
                onBackPressed();
            } else if (id == R.id.tvSelectAll) {
                // With no rows, toggling would do nothing, so the user gets a hint instead.
                if (CollectionUtils.isEmpty(mAudioAdapter.getData())) {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                    return;
                }
                // The flag flips first, then the opposite action runs. A true flag means "select
                // all now", after which the next tap clears.
                if (mSelectAll) {
                    mSelectAll = false;
                    selectAllOrNotAudio(true);
                } else {
                    mSelectAll = true;
                    selectAllOrNotAudio(false);
                }
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            // Sending with nothing ticked only shows a hint.
            if (CollectionUtils.isEmpty(mSelAudioList)) {
                ToastUtils.showShort(R.string.please_first_choose_hint);
                return;
            }
            // Cleared so that each send describes only the current selection.
            mChildBeans.clear();
            List<Transferable> transferables = new ArrayList<>();
            for (String selPath : mSelAudioList) {
                // Each FileInfo carries the name, a MIME type looked up from the extension,
                // FileType.AUDIO and the byte length, plus a file Uri string for the path.
                FileInfo fileInfo = new FileInfo(FileUtils.getFileName(selPath),
                    MimeTypeUtil.getMimeType(FileUtils.getFileExtension(selPath)),
                    FileType.AUDIO, FileUtils.getFileLength(selPath));
                fileInfo.setUriStr(UriUtils.file2Uri(FileUtils.getFileByPath(selPath)).toString());
                transferables.add(fileInfo);

                ChildBean childBean = new ChildBean(selPath);
                mChildBeans.add(childBean);
            }
            addSendRecordData();
            //2.文件列表传给发送端
            TransferableSendManager.getInstance().setTransferables(transferables);
            //3.打开发送二维码界面
            showSendShowQrPopup();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pauses the preview when the screen leaves the foreground.
            mAudioPlayer.pause();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Handles both row taps and ivPlay taps, told apart by the view id.
        if (adapter instanceof AudioAdapter) {
            if (view.getId() == R.id.ivPlay) {
                // A second tap on the playing row stops it and resets the state. If that row is
                // not playing, play(path) starts it again.
                if (mPlayIndex == position) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.stopped = true;
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                        mPlayIndex = -1;
                        mAudioAdapter.selectedPosition = mPlayIndex;
                    } else {
                        mPlayIndex = position;
                        mAudioAdapter.selectedPosition = position;
                        mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                        mAudioAdapter.stopped = false;
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                    }
                } else {
                    // A tap on another row stops the current row and redraws it, then starts the
                    // new one. For example, with row 2 playing, a tap on row 5 stops row 2,
                    // redraws it, sets mPlayIndex to 5 and plays row 5.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                    }
                    mPlayIndex = position;
                    mAudioAdapter.stopped = false;
                    mAudioAdapter.selectedPosition = position;
                    mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                    mAudioAdapter.notifyItemChanged(mPlayIndex);
                }
            } else {
                // A row tap flips the item's tick and mirrors it into mSelAudioList by path: a
                // present path is removed, an absent one is appended. For example, [a, b] becomes
                // [a] after tapping b.
                mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
                if (!CollectionUtils.isEmpty(mSelAudioList)) {
                    boolean isHaveAudio = false;
                    for (String audioPath : mSelAudioList) {
                        if (mAudioAdapter.getItem(position).getPath().equals(audioPath)) {
                            isHaveAudio = true;
                        }
                    }
                    if (isHaveAudio) {
                        mSelAudioList.remove(mAudioAdapter.getItem(position).getPath());
                    } else {
                        mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
                    }
                } else {
                    mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
                }

                // Recomputes mSelectAll so the next select-all tap matches the new ticks.
                hasSelectAllFile();
                SelectionHintUtil.showSelectedCount(mSelAudioList, new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend);

                // Repaints every row so the changed tick is drawn.
                mAudioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            // Stops playback when the screen is destroyed.
            mAudioPlayer.stop();
        }
    }
}
