// Stand-in for the maker's framework class stark.common.basic.media.MediaLoader (not served anywhere).
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = Utils.getApp().getContentResolver().query(collection, PROJECTION, null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            AudioBean bean = new AudioBean();
            bean.setUri(ContentUris.withAppendedId(collection, cursor.getLong(0)).toString());
            bean.setPath(cursor.getString(1));
            bean.setName(cursor.getString(2));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    // Each "application/<x>" names the file extension x.
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        StringBuilder selection = new StringBuilder();
        String[] args = new String[mimeTypes.size()];
        for (int i = 0; i < args.length; i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
            args[i] = "%." + mimeTypes.get(i).substring(mimeTypes.get(i).indexOf('/') + 1);
        }
        return loadFiles(selection.toString(), args);
    }

    public static List<MediaInfo> loadAll() {
        return loadFiles(MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?,?,?)", new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)});
    }

    private static List<MediaInfo> loadFiles(String selection, String[] args) {
        List<MediaInfo> list = new ArrayList<>();
        Uri collection = MediaStore.Files.getContentUri("external");
        Cursor cursor = Utils.getApp().getContentResolver().query(collection, PROJECTION, selection, args, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            list.add(new MediaInfo(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4),
                    ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(), cursor.getString(5)));
        }
        cursor.close();
        return list;
    }
}
