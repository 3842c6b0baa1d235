/*
 * Lets the user preview a video, pick an output container, file name, resolution, bitrate and
 * frame rate, and then convert it with the FFmpeg handler held in VideoHandlerHolder. initView
 * seeds each choice from the source path or the default label, and the picker dialogs overwrite
 * those fields. The start button, handled in onClickCallback, then takes one of two paths. If
 * resolution, bitrate and frame rate all still show the default label, changeVideoFormat runs;
 * otherwise startConvert validates the choices and calls compressVideo with values from getFbl,
 * getMl and getFormat. Both paths drive the shared FormatIngDialog progress bar and finish by
 * copying the result into /changeFolder in the background and renaming the copy to mNewName.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.FormatIngDialog;
import flc.ast.dialog.RenameStyleDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kuailian.huanji.kexinrui.R;

import videohandler.VideoHandlerHolder;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import handlerapi.VideoHandleCallback;

import ffmpeghandler.FfmpegVideoHandler;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> implements VideoAllCallBack {

    /**
     * Taken from the binding in initView; onResume, onPause and onDestroy all use it, so those
     * lifecycle calls rely on initView having run first.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Source file path, read from the "path" extra that start puts in; getMl and compressVideo
     * read its metadata again each time.
     */
    private String mVideoPath;
    /**
     * Starts as the source file's extension; getVideoFormat and getFormat both map it to a
     * VideoFormat.
     */
    private String mSelFormat = ""; //选择的格式
    /**
     * Starts as the source name without its extension; startConvert overwrites it with the trimmed
     * text of tvName, and both save methods rename the copy to it plus a suffix.
     */
    private String mNewName = ""; //修改的新名字
    /**
     * Starts as the def_video_format label, as do mSelMl and mSelZl; onClickCallback compares all
     * three against that label to choose the conversion path.
     */
    private String mSelFbl = ""; //选择的分辨率
    private String mSelMl = ""; //选择的码率
    private String mSelZl = ""; //选择的帧率

    /**
     * Callers pass the source path under the "path" key that initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoFormatActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * One progress dialog shared by both paths: each run sets hasSuccess to false and progress to
     * 0 of 100, and each finish sets hasSuccess to true before completeShow or dismiss.
     */
    private FormatIngDialog mFormatIngDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        mVideoPath = getIntent().getStringExtra("path");
        // For a path with no dot this gives an empty string, which getVideoFormat and getFormat
        // treat as MP4.
        mSelFormat = FileUtils.getFileExtension(mVideoPath);
        mNewName = FileUtils.getFileNameNoExtension(mVideoPath);
        mDataBinding.tvName.setText(mNewName);
        mSelFbl = getString(R.string.def_video_format);
        mDataBinding.tvResolute.setText(mSelFbl);
        mSelMl = getString(R.string.def_video_format);
        mDataBinding.tvCodeRate.setText(mSelMl);
        mSelZl = getString(R.string.def_video_format);
        mDataBinding.tvFrameRate.setText(mSelZl);
        mDataBinding.tvBack.setOnClickListener(this);
        mFormatIngDialog = new FormatIngDialog(mContext);
        // When the finished dialog reports completion, any open PicVideoActivity is closed and
        // then this screen is left.
        mFormatIngDialog.setListener(new FormatIngDialog.FormatCompleteListener() {
            @Override
            public void onComplete() {
                ActivityUtils.finishActivity(PicVideoActivity.class);
                onBackPressed();
            }
        });
        mVideoPlayer = mDataBinding.videoPlayer;
        // In GSYVideoPlayer the second argument turns on caching while playing; the empty string
        // is the title.
        mVideoPlayer.setUp(mVideoPath, true, "");
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.tvFormat.setText(FileUtils.getFileExtension(mVideoPath));
        mDataBinding.tvResolute.setSelected(true);
        mDataBinding.tvCodeRate.setSelected(true);
        mDataBinding.tvFormat.setSelected(true);
        mDataBinding.tvFormat.setOnClickListener(this);
        mDataBinding.tvResolute.setOnClickListener(this);
        mDataBinding.tvCodeRate.setOnClickListener(this);
        mDataBinding.tvFrameRate.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a quick double tap does not
        // open two dialogs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvCodeRate:
                showCodeDialog();
                break;
            case R.id.tvFormat:
                showFormatDialog();
                break;
            case R.id.tvFrameRate:
                showFrameDialog();
                break;
            case R.id.tvResolute:
                showResolutionDialog();
                break;
            case R.id.tvName:
                showRenameDialog();
                break;
            // tvStart has no case here, so it reaches super.onClick; its own handling is in
            // onClickCallback.
            default:
                super.onClick(v);
                break;
        }
    }

    private void showRenameDialog() {
        RenameStyleDialog renameStyleDialog = new RenameStyleDialog(mContext);
        // The currently selected extension, with a leading dot, is passed as the dialog's suffix;
        // the name the dialog returns is stored without it.
        renameStyleDialog.suffix = "." + mSelFormat;
        renameStyleDialog.setListener(new RenameStyleDialog.RenameListener() {
            @Override
            public void renameFile(String name) {
                mNewName = name;
                mDataBinding.tvName.setText(name);
            }
        });
        renameStyleDialog.show();
    }

    private void showResolutionDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        // Only the type string and the current choice differ between the four picker methods; each
        // listener writes the pick back to both its label and its field.
        formatDialog.setType("分辨率");
        formatDialog.selContent = mSelFbl;
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelect(String content) {
                mDataBinding.tvResolute.setText(content);
                mSelFbl = content;
            }
        });
        formatDialog.show();
    }

    private void showFrameDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("帧率");
        formatDialog.selContent = mSelZl;
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelect(String content) {
                mDataBinding.tvFrameRate.setText(content);
                mSelZl = content;
            }
        });
        formatDialog.show();
    }

    private void showFormatDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("目标格式");
        formatDialog.selContent = mSelFormat;
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelect(String content) {
                mDataBinding.tvFormat.setText(content);
                mSelFormat = content;
            }
        });
        formatDialog.show();
    }

    private void showCodeDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("码率");
        formatDialog.selContent = mSelMl;
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelect(String content) {
                mDataBinding.tvCodeRate.setText(content);
                mSelMl = content;
            }
        });
        formatDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback on every resume, including the first resume right after initView has
        // already started it.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) mVideoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) mVideoPlayer.onVideoPause();
        // Sets hasSuccess before dismiss, in the same order the error callbacks use.
        mFormatIngDialog.hasSuccess = true;
        mFormatIngDialog.dismiss();
    }


    /**
     * 修改全部参数的情况下执行的操作
     */
    private void startConvert() {
        // The name is read again from the view and trimmed, so a name of only spaces fails the
        // empty check below.
        mNewName = mDataBinding.tvName.getText().toString().trim();
        if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }

        // Checks run in the order name, resolution, frame rate, bitrate; the first empty one shows
        // its toast and stops.
        if (TextUtils.isEmpty(mSelFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }


        if (TextUtils.isEmpty(mSelZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }

        if (TextUtils.isEmpty(mSelMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }

        //执行压缩操作
        mDataBinding.tvStart.setEnabled(false);
        compressVideo(getFbl(), getMl(), getFormat());
    }


    /**
     * 仅修改格式的情况
     */
    private void changeVideoFormat() {
        mFormatIngDialog.hasSuccess = false;
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        // The held handler is cast to FfmpegVideoHandler, so any other implementation stored in
        // VideoHandlerHolder throws ClassCastException here.
        FfmpegVideoHandler ffmpegVideoHandler = (FfmpegVideoHandler) VideoHandlerHolder.instance;
        ffmpegVideoHandler.changeFormat(mVideoPath, getVideoFormat(), new VideoHandleCallback() {
            @Override
            public void onProgress(int progress) {
                mFormatIngDialog.mSbProgress.setProgress(progress);
            }

            @Override
            public void onSuccess(String outputPath) {
                // mFormatIngDialog stays open on success; saveFormatVideo later switches it to its
                // completed state.
                dismissDialog();
                mDataBinding.tvStart.setEnabled(true);
                saveFormatVideo(outputPath);
            }

            @Override
            public void onError(String msg) {
                // On failure the progress dialog is marked finished and closed, the button is
                // enabled again and a toast reports the failure; nothing is saved.
                dismissDialog();
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();
                mDataBinding.tvStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    /**
     * Maps mSelFormat to a container: "mkv", "3gp" and "mov" match their own text, AVI matches
     * only the avi_recommend label, and "mp4", an empty string or anything else stays MP4; for
     * example, "flv" gives MP4.
     */
    private VideoFormat getVideoFormat() {
        VideoFormat videoFormat = VideoFormat.MP4;
        if (!mSelFormat.equals("mp4")) {
            if (mSelFormat.equals(getString(R.string.avi_recommend))) {
                videoFormat = VideoFormat.AVI;
            } else if (mSelFormat.equals("mkv")) {
                videoFormat = VideoFormat.MKV;
            } else if (mSelFormat.equals("3gp")) {
                videoFormat = VideoFormat.THREE_GP;
            } else if (mSelFormat.equals("mov")) {
                videoFormat = VideoFormat.MOV;
            }
        }
        return videoFormat;
    }

    /**
     * 保存格式转换后的视频
     */
    private void saveFormatVideo(String videoPath) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The copy gets a generated name in /changeFolder with the converted file's own
                // extension, and accept then renames it.
                String outPutPath = FileUtil.generateFilePath("/changeFolder", "." + FileUtils.getFileExtension(videoPath));
                FileUtils.copy(videoPath, outPutPath);
                emitter.onNext(outPutPath);
            }

            @Override
            public void accept(String s) {
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.completeShow();
                // The result of rename is not checked, so if it fails the copy keeps its generated
                // name while the dialog still shows completion.
                FileUtils.rename(s, mNewName + "." + FileUtils.getFileExtension(videoPath));
            }
        });

    }


    /**
     * 获取目标格式的文件后缀
     *
     * @return 文件后缀
     */
    private String getFormat() {
        // Uses the same mapping as getVideoFormat but returns the format's suffix; compressVideo
        // checks the output path against it, and saveVideo uses it for both the generated path and
        // the final name.
        VideoFormat videoFormat = VideoFormat.MP4;
        if (!mSelFormat.equals("mp4")) {
            if (mSelFormat.equals(getString(R.string.avi_recommend))) {
                videoFormat = VideoFormat.AVI;
            } else if (mSelFormat.equals("mkv")) {
                videoFormat = VideoFormat.MKV;
            } else if (mSelFormat.equals("3gp")) {
                videoFormat = VideoFormat.THREE_GP;
            } else if (mSelFormat.equals("mov")) {
                videoFormat = VideoFormat.MOV;
            }
        }
        return videoFormat.getSuffix();
    }


    /**
     * Turns the resolution label into a factor on the source size: 2k, the default and any
     * unmatched label give 1.0, p_recommend gives 0.8, 720P 0.6, 540P 0.5 and 480P 0.4. The factor
     * scales the source, so 720P on a 1920x1080 file gives 1152x648, not 1280x720.
     */
    private float getFbl() {
        float fbl = 1.0f;
        if (mSelFbl.equals("2k")) {
            fbl = 1.0f;
        } else if (mSelFbl.equals(getString(R.string.p_recommend))) {
            fbl = 0.8f;
        } else if (mSelFbl.equals("720P")) {
            fbl = 0.6f;
        } else if (mSelFbl.equals("540P")) {
            fbl = 0.5f;
        } else if (mSelFbl.equals("480P")) {
            fbl = 0.4f;
        }
        return fbl;
    }

    /**
     * Turns the bitrate label into a fraction of the source bit rate, not a fixed rate: 250kbps
     * gives 0.4, kbps_recommend 0.6, 5000kbps 0.8, and 8000kbps or anything else 1.0. For example,
     * a 4,000,000 bps source with 250kbps gives 1,600,000; the int cast drops any fraction.
     */
    private int getMl() {
        float ml = 1.0f;
        if (mSelMl.equals("250kbps")) {
            ml = 0.4f;
        } else if (mSelMl.equals(getString(R.string.kbps_recommend))) {
            ml = 0.6f;
        } else if (mSelMl.equals("5000kbps")) {
            ml = 0.8f;
        } else if (mSelMl.equals("8000kbps")) {
            ml = 1.0f;
        }

        // The factor scales the source bit rate (0 when it is unknown, which keeps the encoder's own rate).
        return (int) (ml * MediaUtil.getMediaMetadataInfo(mVideoPath).getBitrate());
    }


    /**
     * scale multiplies the source width and height; fileSuffix names the container of the saved result.
     */
    private void compressVideo(float scale, int bitRate, String fileSuffix) {
        mFormatIngDialog.hasSuccess = false;
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        // The product is truncated to an int, so a 1080-high source at 0.5 gives 540, and a
        // 1081-high source also gives 540.
        int width = (int) (MediaUtil.getMediaMetadataInfo(mVideoPath).getWidth() * scale);
        int height = (int) (MediaUtil.getMediaMetadataInfo(mVideoPath).getHeight() * scale);
        FfmpegVideoHandler ffmpegVideoHandler = (FfmpegVideoHandler) VideoHandlerHolder.instance;
        ffmpegVideoHandler.compress(mVideoPath, width, height, bitRate, new VideoHandleCallback() {
            @Override
            public void onProgress(int progress) {
                mFormatIngDialog.mSbProgress.setProgress(progress);
            }

            @Override
            public void onSuccess(String outputPath) {
                // The compressed file is then put into the chosen container, so its suffix tells its format.
                if (!outputPath.endsWith(fileSuffix)) {
                    // Passing this reuses the same callback, so the same bar keeps showing
                    // progress and the converted output comes back into this method; once its path
                    // ends with fileSuffix, it goes on to be saved.
                    ffmpegVideoHandler.changeFormat(outputPath, getVideoFormat(), this);
                    return;
                }
                dismissDialog();
                mDataBinding.tvStart.setEnabled(true);
                // The progress dialog stays open; saveVideo switches it to its completed state
                // after the copy.
                saveVideo(outputPath, fileSuffix);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();
                mDataBinding.tvStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A preview playback error only shows a toast; conversion reads mVideoPath directly and
        // does not use the player.
        ToastUtils.showShort(R.string.link_error_hint);
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvStart) {
            // The format choice is not part of this check, so when resolution, bitrate and frame
            // rate all still show the default label, only the container changes; any other choice
            // goes through the full compress path.
            if (mSelMl.equals(getString(R.string.def_video_format)) && mSelFbl.equals(getString(R.string.def_video_format))
                    && mSelZl.equals(getString(R.string.def_video_format))) {
                // Only the container changes on this path, and the name is taken from mNewName as
                // set by the rename dialog, not read again from tvName.
                changeVideoFormat();
            } else {
                startConvert();
            }

        }
    }

    /**
     * 保存格式转换和单压缩的视频文件
     */
    private void saveVideo(String videoPath, String fileSuffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Unlike saveFormatVideo, the suffix comes from getFormat rather than from the
                // output file's own extension, and the same string is used here and in the rename.
                String outPutPath = FileUtil.generateFilePath("/changeFolder", fileSuffix);
                FileUtils.copy(videoPath, outPutPath);
                emitter.onNext(outPutPath);
            }

            @Override
            public void accept(String s) {
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.completeShow();
                // Renames the copy to the chosen name plus that suffix; the result of rename is
                // not checked.
                FileUtils.rename(s, mNewName + fileSuffix);
            }
        });

    }
}
