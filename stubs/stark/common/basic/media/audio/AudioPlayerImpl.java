// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioPlayerImpl (not served anywhere).
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final String TAG = "AudioPlayerImpl";
    private static final long UPDATE_INTERVAL_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private IListener mListener;

    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            if (mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mUpdateTask);
            notifyPlayChange(false);
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            stop();
            return;
        }
        resume();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mUpdateTask);
            notifyPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            mHandler.post(mUpdateTask);
            notifyPlayChange(true);
        }
    }

    // Does not report a play change: listeners call it from onPlayChange(false).
    @Override
    public void stop() {
        mHandler.removeCallbacks(mUpdateTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void notifyPlayChange(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
