/*
 * Shows one file whose path start passes under the "path" extra. Images load into an ImageView
 * through Glide, video and audio play at once in the GSY player, and other types get no preview.
 * The back, delete and share buttons are wired in every case. mVideoPlayer is set only for video
 * and audio, so the null checks in onPause and onDestroy cover images and other files. Confirming
 * a delete removes the file through FileUtils and leaves the screen.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileDetailBinding;
import flc.ast.popup.DeletePopup;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class FileDetailActivity extends BaseAc<ActivityFileDetailBinding> implements VideoAllCallBack {

    /**
     * Read from the intent in initView and used for both sharing and deleting.
     */
    private String mFilePath;
    /**
     * Stays null unless the file is video or audio.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Puts the path under the "path" key that initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, FileDetailActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_detail;
    }

    @Override
    public void initView() {
        mFilePath = getIntent().getStringExtra("path");
        // The checks run in the order image, video, audio, and the first match picks the layout.
        if (MimeUtils.isImgMimeType(mFilePath)) {
            mDataBinding.videoPlayer.setVisibility(View.GONE);
            mDataBinding.ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mFilePath).into(mDataBinding.ivImg);
            mDataBinding.tvBack.setText(R.string.pic_text);
        } else if (MimeUtils.isVideoMimeType(mFilePath)) {
            mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
            mDataBinding.ivImg.setVisibility(View.GONE);
            mDataBinding.tvBack.setText(R.string.video_text);
            mVideoPlayer = mDataBinding.videoPlayer;
            // The back, fullscreen and title controls are hidden because tvBack already provides
            // navigation.
            mVideoPlayer.getBackButton().setVisibility(View.GONE);
            mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.setUp(mFilePath, true, "");
            mVideoPlayer.startPlayLogic();
            // Of the callbacks registered here, only onPlayError has a body.
            mVideoPlayer.setVideoAllCallBack(this);
        } else if (MimeUtils.isAudioMimeType(mFilePath)) {
            // Audio reuses the same player view and set-up as video.
            mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
            mDataBinding.ivImg.setVisibility(View.GONE);
            mDataBinding.tvBack.setText(R.string.audio_text);
            mVideoPlayer = mDataBinding.videoPlayer;
            mVideoPlayer.getBackButton().setVisibility(View.GONE);
            mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.setUp(mFilePath, true, "");
            mVideoPlayer.startPlayLogic();
            mVideoPlayer.setVideoAllCallBack(this);
        } else {
            // For other types no preview view is made visible. The early return keeps the
            // listeners from being set a second time below.
            mDataBinding.tvBack.setOnClickListener(this);
            mDataBinding.tvDelete.setOnClickListener(this);
            mDataBinding.tvShare.setOnClickListener(this);
            return;
        }

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    /**
     * No data is loaded here, because all set-up depends on the path and happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                showDeletePopup();
                break;
            case R.id.tvShare:
                IntentUtil.shareFile(mContext, mFilePath);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * Like the other empty callbacks, this exists only to satisfy VideoAllCallBack.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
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
    public void onComplete(String url, Object... objects) {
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
    public void onQuitFullscreen(String url, Object... objects) {
    }

    /**
     * A toast is the only reaction to a playback failure, and the player stays on screen.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.video_loading_failure_tips);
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
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    /**
     * Releases the player, but only if initView created one for video or audio.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    /**
     * Once the file is deleted the screen has nothing to show, so confirming also goes back.
     * Tapping outside cannot dismiss the popup.
     */
    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                FileUtils.delete(mFilePath);
                ToastUtils.showShort(R.string.delete_success_tips);
                onBackPressed();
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
