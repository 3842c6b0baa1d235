// Runs Debian's ffmpeg for the stand-ins of EpMedia (VideoHandle.EpEditor) and of the video handler (FfmpegVideoHandler).
package ffmpeghandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FfmpegRunner {

    public interface ProgressListener {
        void onProgress(float progress);
    }

    // "Duration: 00:01:02.50" once, then "time=00:00:31.25" as it goes.
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private FfmpegRunner() {
    }

    // Runs "ffmpeg -y -i input args output" on the calling thread; true when it exits with 0 and the output exists.
    public static boolean run(String input, String output, ProgressListener listener, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-y", "-i", input));
        cmd.addAll(Arrays.asList(args));
        cmd.add(output);
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            double duration = 0;
            Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
            while (scanner.hasNext()) {
                Matcher m = TIME.matcher(scanner.next());
                if (!m.find()) continue;
                double seconds = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Double.parseDouble(m.group(4));
                if (m.group(1).startsWith("D")) {
                    duration = seconds;
                } else if (duration > 0) {
                    listener.onProgress((float) Math.min(1, seconds / duration));
                }
            }
            return process.waitFor() == 0 && new File(output).isFile();
        } catch (Exception e) {
            return false;
        }
    }
}
