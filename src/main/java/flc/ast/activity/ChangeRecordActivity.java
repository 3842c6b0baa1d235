/*
 * Lists the files saved in the changeFolder directory under PathUtils.getFilesPathExternalFirst,
 * either all of them or only images, videos or audio, and plays audio rows in place. Loading runs
 * in the background through RxUtil, and the callback either fills the adapter or shows the
 * empty-state text. Playback state lives in three places: mPlayIndex and the adapter's
 * selectedPosition and paused fields. These are changed together and followed by notifyItemChanged
 * so the affected row redraws. Row menus lead to sharing or deleting a file, and a delete resets
 * the screen to the unfiltered list.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.ChangeRecordAdapter;
import flc.ast.databinding.ActivityChangeRecordBinding;
import flc.ast.popup.ChangeClassifyPopup;
import flc.ast.popup.ChangeFileEditPopup;
import flc.ast.popup.DeletePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class ChangeRecordActivity extends BaseAc<ActivityChangeRecordBinding> {

    /**
     * Adapter position of the row whose audio is playing, or -1 when none; kept equal to the
     * adapter's selectedPosition.
     */
    private int mPlayIndex = -1;
    private ChangeRecordAdapter mChangeRecordAdapter;
    /**
     * Index into change_classify_arr of the current filter, 0 meaning all files; handed to the
     * classify popup so it opens on the current choice.
     */
    public int mSelClassifyIndex;
    private AudioPlayerImpl mAudioPlayer;
    @Override
    public int onCreate() {
        return R.layout.activity_change_record;
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                // When the player reports it is no longer playing, the row is marked paused and
                // redrawn before the index is cleared, because notifyItemChanged needs the old
                // position and would refresh nothing once mPlayIndex is -1.
                if (!isPlaying) {
                    mAudioPlayer.stop();
                    mChangeRecordAdapter.paused = true;
                    mChangeRecordAdapter.notifyItemChanged(mPlayIndex);
                    mPlayIndex = -1;
                    mChangeRecordAdapter.selectedPosition = mPlayIndex;
                }
            }

            @Override
            public void onUpdatePlayTime(int curTime, int totalTime) {

            }
        });
        mSelClassifyIndex = 0;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mChangeRecordAdapter = new ChangeRecordAdapter();
        mDataBinding.rvList.setAdapter(mChangeRecordAdapter);
        mChangeRecordAdapter.setOnItemClickListener(this);
        mDataBinding.llClassify.setOnClickListener(this);
        // Taps on these child views and plain row taps both reach onItemClickCallback, which tells
        // them apart by view id.
        mChangeRecordAdapter.addChildClickViewIds(R.id.ivMore, R.id.ivAudioMore, R.id.ivPlay);
        mChangeRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the full, unfiltered folder each time the screen comes back, so files changed
        // elsewhere appear; the title and mSelClassifyIndex are left as they were.
        getChangeRecordData();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }


    @Override
    public void initData() {

    }

    private void getChangeRecordData() {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // If the folder does not exist nothing is emitted, accept is not called and the
                // list keeps whatever it last showed.
                String path = PathUtils.getFilesPathExternalFirst() + "/changeFolder";
                if (FileUtils.isFileExists(FileUtils.getFileByPath(path))) {
                    emitter.onNext(FileUtils.listFilesInDir(path));
                }
            }

            @Override
            public void accept(List<File> files) {
                // An empty folder shows the no-data text; setList is skipped, so the hidden
                // adapter keeps its previous items.
                if (!CollectionUtils.isEmpty(files)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mChangeRecordAdapter.setList(files);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }

            }
        });
    }

    // type: 1 = images, 2 = videos, 3 = audio
    private void getChangeClassifyData(int type) {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // matchedFiles starts empty, so a folder with no matching files, or a type other
                // than 1 to 3, emits an empty list and shows the no-data text.
                ArrayList<File> matchedFiles = new ArrayList<>();
                String path = PathUtils.getFilesPathExternalFirst() + "/changeFolder";
                if (FileUtils.isFileExists(FileUtils.getFileByPath(path))) {
                    List<File> files = FileUtils.listFilesInDir(path);
                    // An empty listing emits nothing, leaving the screen unchanged.
                    if (!CollectionUtils.isEmpty(files)) {
                        for (File file : files) {
                            switch (type) {
                                case 1:
                                    if (MimeUtils.isImgMimeType(file.getPath())) {
                                        matchedFiles.add(file);
                                    }
                                    break;
                                case 2:
                                    if (MimeUtils.isVideoMimeType(file.getPath())) {
                                        matchedFiles.add(file);
                                    }
                                    break;
                                case 3:
                                    if (MimeUtils.isAudioMimeType(file.getPath())) {
                                        matchedFiles.add(file);
                                    }
                                    break;
                            }

                        }
                        emitter.onNext(matchedFiles);
                    }
                }
            }

            @Override
            public void accept(List<File> files) {
                if (!CollectionUtils.isEmpty(files)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mChangeRecordAdapter.setList(files);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil counts as too quick after the previous one are dropped before
        // any handling.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ChangeRecordAdapter) {
            // Both more buttons open the same share or delete menu for the row.
            if (view.getId() == R.id.ivMore || view.getId() == R.id.ivAudioMore) {
                showChangeEditPopup(view, position);
            } else if (view.getId() == R.id.ivPlay) {
                // Example: with nothing playing (mPlayIndex -1), tapping play on row 2 takes the
                // outer else, starts row 2 and sets both indexes to 2. Tapping row 2 again while
                // it plays stops it and resets both to -1. Tapping row 5 instead stops row 2,
                // redraws it, then starts row 5.
                if (mPlayIndex == position) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mChangeRecordAdapter.paused = true;
                        mChangeRecordAdapter.notifyItemChanged(position);
                        mPlayIndex = -1;
                        mChangeRecordAdapter.selectedPosition = mPlayIndex;
                    } else {
                        // The same row is tapped but the player is idle, so play is called again
                        // with the file path.
                        mPlayIndex = position;
                        mChangeRecordAdapter.selectedPosition = position;
                        mAudioPlayer.play(mChangeRecordAdapter.getItem(position).getPath());
                        mChangeRecordAdapter.paused = false;
                        mChangeRecordAdapter.notifyItemChanged(mPlayIndex);
                    }
                } else {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        // Redraws the old row while mPlayIndex and selectedPosition still point to
                        // it, before they move to the new row.
                        mChangeRecordAdapter.notifyItemChanged(mPlayIndex);
                    }
                    mPlayIndex = position;
                    mChangeRecordAdapter.paused = false;
                    mChangeRecordAdapter.selectedPosition = mPlayIndex;
                    mAudioPlayer.play(mChangeRecordAdapter.getItem(position).getPath());
                    mChangeRecordAdapter.notifyItemChanged(mPlayIndex);
                }
            } else {
                // Any other tap on the row opens the detail screen with the file's path.
                FileDetailActivity.start(mContext, mChangeRecordAdapter.getItem(position).getPath());
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.llClassify) {
            showShowClassifyPopup(v);
        }
    }


    /**
     * Opens the classify popup anchored to the tapped view, preset to mSelClassifyIndex; the
     * choice comes back through ClassifyCallback.
     */
    private void showShowClassifyPopup(View view) {
        ChangeClassifyPopup changeClassifyPopup = new ChangeClassifyPopup(mContext);
        changeClassifyPopup.selectedIndex = mSelClassifyIndex;
        changeClassifyPopup.setListener(new ClassifyCallback(this));
        new XPopup.Builder(mContext).hasBlurBg(false).hasShadowBg(false)
                .dismissOnTouchOutside(true).atView(view)
                .isDestroyOnDismiss(true)
                .asCustom(changeClassifyPopup).show();
    }

    private void showDeletePopup(int position) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                // position was captured when the menu opened, so it refers to the row as listed at
                // that moment.
                FileUtils.delete(mChangeRecordAdapter.getItem(position).getPath());
                ToastUtils.showShort(R.string.delete_success_tips);
                // After a delete the filter returns to index 0 and the whole folder is reloaded,
                // which also resets the title.
                mSelClassifyIndex = 0;
                showClassifyData(0);
            }
        });
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasBlurBg(false)
                .hasShadowBg(true)
                .asCustom(deletePopup).show();
    }

    /**
     * position indexes both the title array and the loader: 0 reloads the whole folder and 1, 2
     * and 3 pass straight through as the image, video and audio types. Any other in-range position
     * only changes the title, and one beyond the array throws on the lookup.
     */
    public final void showClassifyData(int position) {
        String[] arr = getResources().getStringArray(R.array.change_classify_arr);
        mDataBinding.tvTitle.setText(arr[position]);
        switch (position) {
            case 0:
                getChangeRecordData();
                break;
            case 1:
                getChangeClassifyData(1);
                break;
            case 2:
                getChangeClassifyData(2);
                break;
            case 3:
                getChangeClassifyData(3);
                break;
        }
    }

    /**
     * The menu's confirm action shares the row's file through IntentUtil, and its cancel action
     * opens the delete confirmation for the same position.
     */
    private void showChangeEditPopup(View view, int position) {
        ChangeFileEditPopup changeEditPopup = new ChangeFileEditPopup(mContext);
        changeEditPopup.setListener(new ChangeFileEditPopup.FileEditListener() {
            @Override
            public void onEditConfirm() {
                IntentUtil.shareFile(mContext, mChangeRecordAdapter.getItem(position).getPath());
            }

            @Override
            public void onEditCancel() {
                showDeletePopup(position);
            }
        });
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(changeEditPopup).show();
    }

    // ChangeClassifyPopup casts its listener to this and sets the classify on the activity
    public static class ClassifyCallback implements ChangeClassifyPopup.ClassifyListener {
        public ChangeRecordActivity activity;

        public ClassifyCallback(ChangeRecordActivity activity) {
            this.activity = activity;
        }
    }
}
