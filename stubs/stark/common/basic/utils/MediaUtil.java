// Stand-in for the maker's framework class stark.common.basic.utils.MediaUtil (not served anywhere).
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MediaUtil {

    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        MediaMetadataInfo info = new MediaMetadataInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.width = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.bitrate = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    private static int toInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static class MediaMetadataInfo {
        private int width;
        private int height;
        private int bitrate;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getBitrate() {
            return bitrate;
        }
    }
}
