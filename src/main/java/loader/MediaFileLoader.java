/*
 * Queries the media store for all pictures or all videos. It builds one SelectMediaEntity per row,
 * holding the file path, the content URI and, for videos, the duration.
 */
package loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's pictures (type 1) or videos (type 2) from the media store.
 */
public class MediaFileLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Only type 2 selects videos; 1 and any other value select pictures.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video ? new String[]{"_id", "_data", "duration"} : new String[]{"_id", "_data"};
        // No selection, arguments or sort order are given, so every row comes back in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            // A null cursor yields an empty list, not an error.
            return list;
        }
        while (cursor.moveToNext()) {
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
            // The content URI is the collection URI with the row's _id appended.
            entity.setUri(ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))).toString());
            if (video) {
                entity.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
            }
            list.add(entity);
        }
        cursor.close();
        return list;
    }
}
