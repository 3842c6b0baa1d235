/*
 * Searches local media files for a keyword, previews audio, collects a selection and sends it as a
 * file transfer shown with a QR popup. start() passes the keyword as the "content" extra. initView
 * reads that extra and sets up the adapter and audio player, and then initData runs getAllData,
 * which loads and filters media in the background and fills the list. Row taps toggle selection in
 * both the MediaInfo items and mSelFileList, while the select-all button rebuilds mSelFileList
 * from the adapter data. The play icon drives one shared AudioPlayerImpl through mPlayIndex and
 * the adapter's selectedPosition and stopped fields, which must be kept in step.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import util.MimeTypeUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import flc.ast.adapter.SearchFileAdapter;
import flc.ast.databinding.ActivitySendFileSearchBinding;
import flc.ast.popup.FileSendShowQrPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class SendFileSearchActivity extends BaseAc<ActivitySendFileSearchBinding> {

    /**
     * Current keyword. It comes from the intent extra first and then from the search box.
     * getKeyData matches it with String.contains, so matching is case-sensitive.
     */
    private String mContent;
    private SearchFileAdapter mSearchFileAdapter;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Paths of the selected files. Row taps add or remove one path, and select-all clears the list
     * and refills it.
     */
    private List<String> mSelFileList;
    /**
     * Row whose audio is playing, or -1 when none is. It is copied into the adapter's
     * selectedPosition wherever it changes.
     */
    private int mPlayIndex = -1;
    /**
     * True means the next select-all tap selects everything, and false means it clears the
     * selection. It is the opposite of the button's selected state.
     */
    private boolean mSelectAll;

    private void getAllData() {
        // doBackground loads every media item and filters it by keyword. accept receives the
        // filtered list and swaps it into the adapter.
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MediaInfo> list = MediaLoader.loadAll();
                emitter.onNext(getKeyData(list));
            }

            @Override
            public void accept(Object o) {
                List<MediaInfo> list = (List<MediaInfo>) o;
                // An empty result still replaces the adapter data, so rows from an earlier search
                // do not linger behind the no-data text.
                if (!CollectionUtils.isEmpty(list)) {
                    mSearchFileAdapter.getData().clear();
                    mSearchFileAdapter.setList(list);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                } else {
                    mSearchFileAdapter.setList(list);
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Keeps items whose name contains mContent and whose path is a file. For example, "song.mp3"
     * has a first and last dot index of 4 and is kept, "a.b.mp3" has indexes 1 and 3 and is
     * dropped, and "notes" has -1 for both and is kept.
     */
    private List<MediaInfo> getKeyData(List<MediaInfo> list) {
        List<MediaInfo> newList = new ArrayList<>();
        for (MediaInfo bean : list) {
            // matching files whose name contains at most one dot
            if (bean.getName().contains(mContent) && FileUtils.isFile(bean.getPath())
                && FileUtils.getFileName(bean.getPath()).indexOf('.') == FileUtils.getFileName(bean.getPath())
                    .lastIndexOf('.')) {
                newList.add(bean);
            }
        }
        // Passing through a HashSet drops entries that are equal under MediaInfo's equals and
        // leaves the result order unspecified.
        return new ArrayList<>(new HashSet<>(newList));
    }

    /**
     * Syncs the select-all state after a single row toggle. If any row is unselected, for example
     * 2 of 3 selected, the button shows unselected and the next tap selects all. If every row is
     * selected, the next tap clears.
     */
    private void hasSelectAllFile() {
        boolean hasUnselected = false;
        for (MediaInfo bean : mSearchFileAdapter.getData()) {
            if (!bean.isSelected()) hasUnselected = true;
        }
        if (hasUnselected) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Clears mSelFileList first. Selecting then re-adds every row's path, so none appears twice,
     * and deselecting leaves the list empty.
     */
    private void selectAllOrNotAudio(boolean isSelect) {
        mSelFileList.clear();
        boolean isSelectAll;
        if (isSelect) {
            for (MediaInfo bean : mSearchFileAdapter.getData()) {
                if (!bean.isSelected()) {
                    bean.setSelected(true);
                }
                mSelFileList.add(bean.getPath());
            }
            isSelectAll = true;
        } else {
            for (MediaInfo bean : mSearchFileAdapter.getData()) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                }
            }
            isSelectAll = false;
        }
        mDataBinding.tvSelectAll.setSelected(isSelectAll);
        mSearchFileAdapter.notifyDataSetChanged();
        // Refreshes the send button's text with the current selection count.
        SelectionHintUtil.showSelectedCount(mSelFileList,
            new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend
        );
    }

    private void showSendShowQrPopup() {
        FileSendShowQrPopup showQrPopup = new FileSendShowQrPopup(mContext);
        // Shown only after the transferables are handed to TransferableSendManager in the send
        // branch.
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true).asCustom(showQrPopup).show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_file_search;
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        // Playback ending or stopping resets the playing row: it marks the adapter stopped,
        // redraws the old row and sets both play indexes back to -1.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (!isPlaying) {
                    mAudioPlayer.stop();
                    mSearchFileAdapter.stopped = true;
                    mSearchFileAdapter.notifyItemChanged(mPlayIndex);
                    mPlayIndex = -1;
                    mSearchFileAdapter.selectedPosition = mPlayIndex;
                }
            }

            @Override
            public void onUpdatePlayTime(int current, int duration) {
            }
        });
        getStartEvent1(mDataBinding.rlEv1Container);
        // The keyword must be read here, because initData calls getAllData after initView.
        mContent = getIntent().getStringExtra("content");
        mSelectAll = true;
        mSelFileList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mSearchFileAdapter = new SearchFileAdapter();
        // -1 means no row is drawn as playing.
        mSearchFileAdapter.selectedPosition = -1;
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mSearchFileAdapter);
        mSearchFileAdapter.setOnItemClickListener(this);
        mSearchFileAdapter.addChildClickViewIds(R.id.ivPlay);
        mSearchFileAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAllData();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearch) {
            // A new search resets the select-all state and clears any selection before reloading,
            // since the old paths may not be in the new results. An empty box only shows a toast.
            if (!TextUtils.isEmpty(mDataBinding.etSearchContent.getText().toString())) {
                mContent = mDataBinding.etSearchContent.getText().toString();
                mSelectAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                if (!CollectionUtils.isEmpty(mSelFileList)) {
                    mSelFileList.clear();
                    SelectionHintUtil.showSelectedCount(mSelFileList,
                        new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend
                    );
                }
                getAllData();
            } else {
                ToastUtils.showShort(R.string.please_input_content_tips);
            }
        } else if (v.getId() == R.id.tvSelectAll) {
            // Select-all needs rows to act on. mSelectAll is flipped before the call, so it always
            // describes the next tap.
            if (!CollectionUtils.isEmpty(mSearchFileAdapter.getData())) {
                if (mSelectAll) {
                    mSelectAll = false;
                    selectAllOrNotAudio(true);
                } else {
                    mSelectAll = true;
                    selectAllOrNotAudio(false);
                }
            } else {
                ToastUtils.showShort(getString(R.string.no_data_modify_hint));
            }
        } else if (v.getId() == R.id.tvSend) {
            if (!CollectionUtils.isEmpty(mSelFileList)) {
                ArrayList<Transferable> transferList = new ArrayList<>();
                // Builds one FileInfo per selected path from its name, the MIME type of its
                // extension, a FileType and its length, and attaches a file Uri string. The whole
                // list is then given to the TransferableSendManager singleton.
                for (String filePath : mSelFileList) {
                    FileInfo fileInfo = new FileInfo(FileUtils.getFileName(filePath),
                        MimeTypeUtil.getMimeType(FileUtils.getFileExtension(filePath)),
                        getFileType(filePath), FileUtils.getLength(filePath)
                    );
                    fileInfo.setUriStr(UriUtils.file2Uri(FileUtils.getFileByPath(filePath)).toString());
                    transferList.add(fileInfo);
                }
                TransferableSendManager.getInstance().setTransferables(transferList);
                showSendShowQrPopup();
            } else {
                ToastUtils.showShort(R.string.please_first_choose_hint);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof SearchFileAdapter) {
            if (view.getId() == R.id.ivPlay) {
                // On the playing row, a tap while audio plays stops it and clears the indexes. If
                // the player is no longer playing, the same row is played again with play().
                if (mPlayIndex == position) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mSearchFileAdapter.stopped = true;
                        mSearchFileAdapter.notifyItemChanged(mPlayIndex);
                        mPlayIndex = -1;
                        mSearchFileAdapter.selectedPosition = mPlayIndex;
                        return;
                    }
                    mPlayIndex = position;
                    mSearchFileAdapter.selectedPosition = position;
                    mAudioPlayer.play(mSearchFileAdapter.getItem(position).getPath());
                    mSearchFileAdapter.stopped = false;
                } else {
                    // Switching rows stops the current audio first and redraws the old row, so its
                    // icon returns to the idle state.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mSearchFileAdapter.notifyItemChanged(mPlayIndex);
                    }
                    mPlayIndex = position;
                    mSearchFileAdapter.stopped = false;
                    mSearchFileAdapter.selectedPosition = position;
                    mAudioPlayer.play(mSearchFileAdapter.getItem(position).getPath());
                }
                // Redraws the row that is now playing, or the row just stopped in the same-row
                // case.
                mSearchFileAdapter.notifyItemChanged(mPlayIndex);
            } else {
                // A row tap flips the item's selected flag and then adds or removes its path in
                // mSelFileList, so both stay in step.
                mSearchFileAdapter.getItem(position).setSelected(!mSearchFileAdapter.getItem(position).isSelected());
                if (!CollectionUtils.isEmpty(mSelFileList)) {
                    boolean isPresent = false;
                    for (String path : mSelFileList) {
                        if (mSearchFileAdapter.getItem(position).getPath().equals(path)) isPresent = true;
                    }
                    if (isPresent) {
                        mSelFileList.remove(mSearchFileAdapter.getItem(position).getPath());
                    } else {
                        mSelFileList.add(mSearchFileAdapter.getItem(position).getPath());
                    }
                } else {
                    mSelFileList.add(mSearchFileAdapter.getItem(position).getPath());
                }
                hasSelectAllFile();
                SelectionHintUtil.showSelectedCount(mSelFileList,
                    new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend
                );
                mSearchFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks video, then audio, then image. A path matching none of them returns null as the
     * FileInfo type.
     */
    private FileType getFileType(String filePath) {
        if (MimeUtils.isVideoMimeType(filePath)) {
            return FileType.VIDEO;
        } else if (MimeUtils.isAudioMimeType(filePath)) {
            return FileType.AUDIO;
        } else if (MimeUtils.isImgMimeType(filePath)) {
            return FileType.IMAGE;
        }
        return null;
    }

    /**
     * The keyword travels as the "content" extra, which initView reads.
     */
    public static void start(Context context, String content) {
        Intent intent = IntentUtil.getIntent(context, SendFileSearchActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    /**
     * Leaving the screen pauses playback, and onDestroy stops it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored. The back icon finishes the screen, and every other view
        // goes to onClickCallback through the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
