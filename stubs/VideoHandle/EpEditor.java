// Stand-in for EpMedia's VideoHandle.EpEditor (library not served here): converts with Debian's ffmpeg.
package VideoHandle;

import ffmpeghandler.FfmpegRunner;

public class EpEditor {

    // Like EpMedia's commands, runs on the calling thread (the caller is already in the background) and reports there.
    public static void audioFormatConvert(String inputPath, String outputPath, OnEditorListener listener) {
        if (FfmpegRunner.run(inputPath, outputPath, listener::onProgress, "-vn")) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
