/*
 * Converts one audio file to another format picked from a two-column grid, while the source plays
 * with a progress bar that only displays. The source path comes in through start() and can be
 * replaced by a result from SelAudioActivity; each replacement resets mInitPlay, so the next
 * playback update sets the bar's range again. Start runs EpEditor's conversion in the background
 * and writes under "/changeFolder", using the base name in tvName (possibly renamed) and the
 * selected format's suffix. FormatIngDialog shows progress and outcome, and its completion closes
 * both this screen and SelAudioActivity.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioFormatAdapter;
import flc.ast.databinding.ActivityAudioFormatBinding;
import flc.ast.dialog.FormatIngDialog;
import flc.ast.popup.RenamePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class AudioFormatActivity extends BaseAc<ActivityAudioFormatBinding> {

    /**
     * Path of the source file being previewed and converted.
     */
    private String mAudioPath;
    private AudioFormatAdapter mAudioFormatAdapter;
    private AudioPlayerImpl mAudioPlayer;
    private FormatIngDialog mFormatIngDialog;
    /**
     * True until the first playback update for the current source arrives.
     */
    private boolean mInitPlay = true;
    /**
     * Request code passed to SelAudioActivity when the source is replaced.
     */
    private int AGAIN_SELECT_AUDIO_CODE = 1011;

    /**
     * Requires a selected format, because selectedPosition is used to look up the suffix.
     */
    private void clickStart() {
        mFormatIngDialog.hasSuccess = false;
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        // getSuffix() is appended straight to the base name taken from tvName. For example, tvName
        // "song.mp3" gives "song" followed by the chosen suffix.
        String outputPath = FileUtil.generateFilePathByName(
                "/changeFolder",
                FileUtils.getFileNameNoExtension(mDataBinding.tvName.getText().toString()) + mAudioFormatAdapter.getItem(mAudioFormatAdapter.selectedPosition).getSuffix()
        );
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(final ObservableEmitter<Boolean> emitter) {
                EpEditor.audioFormatConvert(mAudioPath, outputPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(true);
                    }

                    @Override
                    public void onFailure() {
                        emitter.onNext(false);
                    }

                    @Override
                    public void onProgress(final float progress) {
                        // progress is treated as a fraction of the 0–100 bar, so 0.42 becomes 42.
                        mFormatIngDialog.mSbProgress.setProgress((int) (progress * 100));
                    }
                });
            }

            @Override
            public void accept(Boolean isSuccess) {
                // Closes BaseAc's loading dialog; FormatIngDialog is handled separately below.
                dismissDialog();
                if (isSuccess) {
                    mFormatIngDialog.completeShow();
                } else {
                    // Deletes the output of a failed conversion so no partial file remains.
                    FileUtils.delete(outputPath);
                    mFormatIngDialog.hasSuccess = true;
                    mFormatIngDialog.dismiss();
                    ToastUtils.showShort(R.string.audio_change_error_tips);
                }
            }
        });
    }

    /**
     * Offers every AudioFormat value except M4A.
     */
    private List<AudioFormat> loadAudioFormats() {
        List<AudioFormat> audioFormats = new ArrayList<>();
        for (AudioFormat value : AudioFormat.values()) {
            audioFormats.add(value);
        }
        audioFormats.remove(AudioFormat.M4A);
        return audioFormats;
    }

    private void showRenamePopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.setListener(new RenamePopup.RenameListener() {
            @Override
            public void onRename(String name) {
                // Keeps the source's extension, so "mix" for source "x.mp3" shows "mix.mp3".
                // clickStart later uses only the base name.
                mDataBinding.tvName.setText(name + "." + FileUtils.getFileExtension(mAudioPath));
            }
        });
        new XPopup.Builder(mContext)
                .hasBlurBg(false)
                .hasShadowBg(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * Passes the source path in the "path" extra, which initView reads.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, AudioFormatActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mAudioPath = getIntent().getStringExtra("path");
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.tvName.setText(FileUtils.getFileName(mAudioPath));
        mDataBinding.tvSize.setText(FileUtils.getSize(mAudioPath));

        mAudioPlayer = new AudioPlayerImpl();
        mDataBinding.tvBack.setOnClickListener(this);
        // The source starts playing as soon as the screen opens.
        mAudioPlayer.play(mAudioPath);
        // Returning true consumes every touch, so the bar cannot be dragged and only shows the
        // position.
        mDataBinding.sbProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mFormatIngDialog = new FormatIngDialog(mContext);
        mFormatIngDialog.setListener(new FormatIngDialog.FormatCompleteListener() {
            @Override
            public void onComplete() {
                // Closes the picker screen as well as this one after a finished conversion.
                ActivityUtils.finishActivity(SelAudioActivity.class);
                onBackPressed();
            }
        });
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int time, int duration) {
                // Only the first update sets the bar's maximum and the "/mm:ss" total duration.
                if (mInitPlay) {
                    mInitPlay = false;
                    mDataBinding.sbProgress.setMax(duration);
                    mDataBinding.tvDuration.setText("/" + TimeUtils.millis2String(duration, "mm:ss"));
                }
                mDataBinding.sbProgress.setProgress(time);
                mDataBinding.tvTime.setText(TimeUtils.millis2String(time, "mm:ss"));
            }

            @Override
            public void onPlayChange(boolean isPlaying) {
                // ivPlay is drawn as selected while audio plays.
                mDataBinding.ivPlay.setSelected(isPlaying);
            }
        });
        mDataBinding.rvFormat.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.ivChangeAudio.setOnClickListener(this);
        mAudioFormatAdapter = new AudioFormatAdapter();
        mDataBinding.rvFormat.setAdapter(mAudioFormatAdapter);

        mAudioFormatAdapter.setOnItemClickListener(this);
        mAudioFormatAdapter.setList(loadAudioFormats());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces the source; any other result keeps the current file.
        if (resultCode == RESULT_OK) {
            mAudioPath = data.getStringExtra("path");
            // Reset so that the next update rescales the bar to the new duration.
            mInitPlay = true;
            mDataBinding.tvName.setText(FileUtils.getFileName(mAudioPath));
            mDataBinding.tvSize.setText(FileUtils.getSize(mAudioPath));
            mAudioPlayer.play(mAudioPath);
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            // Repeated fast taps are dropped; views other than tvBack go to BaseAc's onClick.
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivChangeAudio) {
            // Opens the picker in select mode and waits for a result.
            SelAudioActivity.start(this, true, AGAIN_SELECT_AUDIO_CODE);
        } else if (id == R.id.tvName) {
            showRenamePopup();
        } else if (id == R.id.ivPlay) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        } else if (id == R.id.tvStart) {
            clickStart();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single choice: stores the position and repaints every cell so the old choice clears.
        mAudioFormatAdapter.selectedPosition = position;
        mAudioFormatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pauses on leaving the screen; onResume resumes on return.
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }
}
