// Stand-in for the device's contacts provider (authority "com.android.contacts"), which Robolectric lacks.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * In-memory contacts: one contact per raw contact, filled by inserts into raw_contacts and data (name and phone
 * rows, value in data1). Answers queries on contacts, data and data/phones (with display_name and contact_id).
 * Registered by tests and the start launcher only:
 * {@code Robolectric.setupContentProvider(ContactsProviderStandIn.class, "com.android.contacts")}.
 */
public class ContactsProviderStandIn extends ContentProvider {
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                + " account_type TEXT)");
        mDb.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
        String name = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = %s"
                + " AND n.mimetype = 'vnd.android.cursor.item/name') AS display_name";
        mDb.execSQL("CREATE VIEW data_view AS SELECT d.*, d.raw_contact_id AS contact_id, "
                + String.format(name, "d.raw_contact_id") + " FROM data d");
        mDb.execSQL("CREATE VIEW contacts_view AS SELECT r._id, " + String.format(name, "r._id")
                + ", EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id"
                + " AND p.mimetype = 'vnd.android.cursor.item/phone_v2') AS has_phone_number FROM raw_contacts r");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String path = uri.getPath();
        if ("/data/phones".equals(path)) {
            selection = DatabaseUtils.concatenateWhere("mimetype=?", selection);
            selectionArgs = selectionArgs == null ? new String[]{Phone.CONTENT_ITEM_TYPE}
                    : DatabaseUtils.appendSelectionArgs(new String[]{Phone.CONTENT_ITEM_TYPE}, selectionArgs);
        }
        String table = "/contacts".equals(path) ? "contacts_view" : "/raw_contacts".equals(path) ? "raw_contacts"
                : "data_view";
        return mDb.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        boolean raw = "/raw_contacts".equals(uri.getPath());
        long id = mDb.insertOrThrow(raw ? "raw_contacts" : "data", raw ? "account_name" : "data1", values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted here and 0 is returned, unlike the real contacts provider, which
        // removes the matching contacts or rows and returns how many it removed.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing changes here and 0 is returned, whereas the real provider updates the matching
        // rows and returns their count.
        return 0;
    }
}
