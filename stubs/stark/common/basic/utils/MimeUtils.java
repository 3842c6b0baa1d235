// Stand-in for the maker's framework class stark.common.basic.utils.MimeUtils (not served anywhere).
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return getMimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return getMimeType(path).startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        return getMimeType(path).startsWith("audio/");
    }

    static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase());
        return type == null ? "" : type;
    }
}
