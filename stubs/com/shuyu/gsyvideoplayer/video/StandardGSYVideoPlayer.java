// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (library not served here): a plain view playing the file's sound through MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mTitleTextView;
    private MediaPlayer mMediaPlayer;
    private VideoAllCallBack mVideoAllCallBack;
    private String mUrl;
    private boolean mLooping;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * cacheWithPlay is ignored here, while GSYVideoPlayer uses it to cache the stream as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * This stub only ever fires onStartPrepared, onPrepared and onPlayError, unlike
     * GSYVideoPlayer, which also reports completion, clicks and fullscreen changes.
     */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    // Plays from the start; preparing is asynchronous, so onPrepared / onPlayError come later on the main thread.
    public void startPlayLogic() {
        release();
        mMediaPlayer = new MediaPlayer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl);
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setOnPreparedListener(mp -> {
                mp.setLooping(mLooping);
                mp.start();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl);
            });
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onError();
                return true;
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    private void onError() {
        release();
        post(() -> {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl);
        });
    }

    /**
     * True whenever a MediaPlayer exists, even while preparing or after a non-looping play ends,
     * unlike GSYVideoPlayer's state check.
     */
    public boolean isInPlayingState() {
        return mMediaPlayer != null;
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
