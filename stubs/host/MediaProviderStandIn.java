// Stand-in for the device's media provider (authority "media"), which Robolectric lacks.
package host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the files of the emulated external storage (rescanned on each call) for the images, video, audio and
 * files collections of MediaStore; deletes files; answers MediaStore.createDeleteRequest. Registered by tests
 * and the start launcher only: {@code Robolectric.setupContentProvider(MediaProviderStandIn.class, "media")}.
 */
public class MediaProviderStandIn extends ContentProvider {
    private static final String FILES = "files";

    private SQLiteDatabase mDb;
    private final Map<String, Long> mIds = new HashMap<>();
    private final List<Uri> mDeleteRequest = new ArrayList<>();

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, date_modified INTEGER, date_added INTEGER, mime_type TEXT, media_type INTEGER,"
                + " duration INTEGER, width INTEGER, height INTEGER, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        return rows(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor cursor = rows(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                if (new File(cursor.getString(0)).delete()) count++;
            }
        }
        return count;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = rows(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** MediaStore.createDeleteRequest: the system would ask the user; see {@link #confirmDeleteRequest()}. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        synchronized (this) {
            mDeleteRequest.clear();
            for (int i = 0; i < clip.getItemCount(); i++) {
                mDeleteRequest.add(clip.getItemAt(i).getUri());
            }
        }
        Bundle result = new Bundle();
        // The PendingIntent wraps an empty Intent, so starting it shows nothing, whereas the
        // system's request shows a confirmation screen; here the listed items are removed only
        // when confirmDeleteRequest is called.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user accepts the last delete request: its items are deleted (the test then returns RESULT_OK). */
    public synchronized void confirmDeleteRequest() {
        for (Uri uri : mDeleteRequest) {
            delete(uri, null, null);
        }
        mDeleteRequest.clear();
    }

    // the rows of the uri's collection (images, audio, video or all files) or of its one item, then the selection
    private Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        int mediaType = "images".equals(kind) ? 1 : "audio".equals(kind) ? 2 : "video".equals(kind) ? 3 : 0;
        String where = null;
        List<String> args = new ArrayList<>();
        if (mediaType != 0) {
            where = "media_type=?";
            args.add(String.valueOf(mediaType));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where = DatabaseUtils.concatenateWhere(where, "_id=?");
            args.add(last);
        }
        if (selectionArgs != null) Collections.addAll(args, selectionArgs);
        return mDb.query(FILES, projection, DatabaseUtils.concatenateWhere(where, selection),
                args.toArray(new String[0]), null, null, sortOrder);
    }

    private void scan() {
        mDb.delete(FILES, null, null);
        File root = Environment.getExternalStorageDirectory();
        File[] top = root.listFiles();
        if (top == null) return;
        for (File file : top) {
            // like the real media store, app-specific folders are not indexed
            if (!file.getName().equals("Android")) add(file);
        }
    }

    private void add(File file) {
        // Every file in the tree is listed, including those in folders that hold a .nomedia file,
        // which the real media store leaves out.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) add(child);
            return;
        }
        String path = file.getAbsolutePath();
        Long id = mIds.get(path);
        if (id == null) {
            id = mIds.size() + 1L;
            mIds.put(path, id);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FileUtils.getFileExtension(file).toLowerCase(Locale.US));
        int mediaType = mimeType == null ? 0 : mimeType.startsWith("image/") ? 1
                : mimeType.startsWith("audio/") ? 2 : mimeType.startsWith("video/") ? 3 : 0;
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_data", path);
        values.put("_display_name", file.getName());
        values.put("title", FileUtils.getFileNameNoExtension(file));
        values.put("_size", file.length());
        values.put("date_modified", file.lastModified() / 1000);
        values.put("date_added", file.lastModified() / 1000);
        values.put("mime_type", mimeType);
        values.put("media_type", mediaType);
        values.put("bucket_display_name", file.getParentFile().getName());
        if (mediaType == 1) {
            int[] size = ImageUtils.getSize(file);
            values.put("width", size[0]);
            values.put("height", size[1]);
        } else if (mediaType != 0) {
            readMetadata(path, values);
        }
        mDb.insert(FILES, null, values);
    }

    private static void readMetadata(String path, ContentValues values) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            values.put("duration", toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            values.put("width", toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            values.put("height", toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            retriever.release();
        } catch (Exception e) {
            // unreadable: duration and size stay unknown
        }
    }

    private static long toLong(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored here and null is returned, unlike the real media provider, which
        // creates an entry and returns its uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No row changes here and 0 is returned, whereas the real provider updates the matching
        // entries.
        return 0;
    }
}
