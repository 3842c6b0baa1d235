// Stand-in for the maker's ffmpeghandler.FfmpegVideoHandler (not served anywhere): changes a video's container or compresses it with Debian's ffmpeg.
package ffmpeghandler;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import handlerapi.VideoHandleCallback;
import stark.common.basic.media.video.VideoFormat;

public class FfmpegVideoHandler {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // H.264 and AAC fit every target container (3GP's default AMR encoder is not in Debian's ffmpeg).
    public void changeFormat(String srcPath, VideoFormat target, VideoHandleCallback cb) {
        run(srcPath, target.getSuffix(), cb, "-c:v", "libx264", "-c:a", "aac");
    }

    // Scales to width x height (rounded down to even sizes, as H.264 needs); MP4 defaults to H.264. A bitRate of
    // bits per second is applied; 0 keeps the encoder's own rate.
    public void compress(String srcPath, int width, int height, int bitRate, VideoHandleCallback cb) {
        String scale = "scale=" + width / 2 * 2 + ":" + height / 2 * 2;
        if (bitRate > 0) {
            run(srcPath, ".mp4", cb, "-vf", scale, "-b:v", String.valueOf(bitRate));
        } else {
            run(srcPath, ".mp4", cb, "-vf", scale);
        }
    }

    // Writes into the cache folder in the background; the callbacks come on the main thread.
    private void run(String srcPath, String suffix, VideoHandleCallback cb, String... args) {
        String output = new File(Utils.getApp().getCacheDir(), "video_" + System.currentTimeMillis() + suffix).getPath();
        new Thread(() -> {
            boolean success = FfmpegRunner.run(srcPath, output, progress -> mHandler.post(() -> cb.onProgress((int) (progress * 100))), args);
            mHandler.post(() -> {
                if (success) {
                    cb.onSuccess(output);
                } else {
                    cb.onError("ffmpeg failed on " + srcPath);
                }
            });
        }).start();
    }
}
