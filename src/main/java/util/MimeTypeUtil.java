package util;

import android.webkit.MimeTypeMap;

// A file's MIME type from its extension ("*/*" when unknown).
public class MimeTypeUtil {

    public static String getMimeType(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
