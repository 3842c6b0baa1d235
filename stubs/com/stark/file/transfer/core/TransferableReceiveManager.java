// Stand-in for the maker's file-transfer class com.stark.file.transfer.core.TransferableReceiveManager (not served anywhere).
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * Connects to a sender ({@link TransferableSendManager}) and receives its list: files are saved in the app's
 * download folder, contacts are written to the contacts provider. Listeners are called on the main thread.
 */
public class TransferableReceiveManager {
    private static final String TAG = "TransferableReceive";
    private static TransferableReceiveManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    public void connectSender(String ip) {
        new Thread(() -> {
            try (Socket socket = new Socket(ip, TransferableSendManager.PORT);
                 DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                int total = in.readInt();
                mHandler.post(() -> {
                    if (mListener != null) mListener.onGetTotalReceiveCount(total);
                });
                for (int i = 1; i <= total; i++) {
                    Transferable item = TransferableType.valueOf(in.readUTF()) == TransferableType.FILE
                            ? readFile(in) : readContacts(in);
                    int done = i;
                    mHandler.post(() -> {
                        if (mListener == null) return;
                        // a file the sender could not open is counted but not received
                        if (item != null) mListener.onReceivedTransferable(item);
                        mListener.onCompleteCount(total, done);
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "receive from " + ip + " failed", e);
            }
        }).start();
    }

    private static FileInfo readFile(DataInputStream in) throws IOException {
        String name = new File(in.readUTF()).getName();
        String mimeType = in.readUTF();
        String fileType = in.readUTF();
        if (!in.readBoolean()) {
            return null;
        }
        File file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        byte[] buffer = new byte[64 * 1024];
        long size = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.readInt()) > 0) {
                in.readFully(buffer, 0, n);
                out.write(buffer, 0, n);
                size += n;
            }
        }
        FileInfo info = new FileInfo(name, mimeType, fileType.isEmpty() ? null : FileType.valueOf(fileType), size);
        info.setUriStr(Uri.fromFile(file).toString());
        return info;
    }

    private static TfContactInfo readContacts(DataInputStream in) throws IOException {
        byte[] json = new byte[in.readInt()];
        in.readFully(json);
        List<ContactInfo> contacts = GsonUtils.fromJson(new String(json, StandardCharsets.UTF_8),
                GsonUtils.getListType(ContactInfo.class));
        ContentResolver resolver = Utils.getApp().getContentResolver();
        for (ContactInfo contact : contacts) {
            long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
            insertData(resolver, rawId, StructuredName.CONTENT_ITEM_TYPE, contact.getName());
            insertData(resolver, rawId, Phone.CONTENT_ITEM_TYPE, contact.getPhone());
        }
        return new TfContactInfo(contacts);
    }

    // DATA1 is StructuredName.DISPLAY_NAME for a name row and Phone.NUMBER for a phone row
    private static void insertData(ContentResolver resolver, long rawId, String mimeType, String value) {
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, rawId);
        values.put(Data.MIMETYPE, mimeType);
        values.put(Data.DATA1, value);
        resolver.insert(Data.CONTENT_URI, values);
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onCompleteCount(int total, int completeCount);

        void onReceivedTransferable(@NonNull Transferable transferable);
    }
}
