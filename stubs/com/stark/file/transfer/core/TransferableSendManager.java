// Stand-in for the maker's file-transfer class com.stark.file.transfer.core.TransferableSendManager (not served anywhere).
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves the chosen items over TCP on {@link #PORT}: the count, then each item as its type name followed by
 * a file (name, mime type, file type, opened flag, chunks of int length + bytes ending with 0) or contacts (JSON).
 * Listeners are called on the main thread.
 */
public class TransferableSendManager {
    public static final int PORT = 18520;
    private static final String TAG = "TransferableSend";
    private static TransferableSendManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private ISendListener mSendListener;
    private ISendListener1 mSendListener1;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    public long getTransferableTotalSize() {
        long size = 0;
        for (Transferable transferable : mTransferables) {
            if (transferable instanceof FileInfo) {
                size += ((FileInfo) transferable).getSize();
            }
        }
        return size;
    }

    public void setSendListener(ISendListener sendListener) {
        mSendListener = sendListener;
    }

    public void setSendListener1(ISendListener1 sendListener1) {
        mSendListener1 = sendListener1;
    }

    /** The listening server, or null while it starts. */
    public synchronized ServerSocket getServerSocket() {
        return mServerSocket;
    }

    /** Listens on all interfaces (closing the previous server); every client gets the whole list. */
    public void createServerSocket(IServerCallback callback) {
        synchronized (this) {
            CloseUtils.closeIOQuietly(mServerSocket);
            mServerSocket = null;
        }
        new Thread(() -> {
            try (ServerSocket server = new ServerSocket()) {
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(PORT));
                synchronized (this) {
                    mServerSocket = server;
                }
                boolean first = true;
                while (true) {
                    Socket client = server.accept();
                    if (first) {
                        first = false;
                        mHandler.post(callback::onFirstClientCome);
                    }
                    List<Transferable> items = mTransferables;
                    new Thread(() -> send(client, items)).start();
                }
            } catch (IOException e) {
                Log.i(TAG, "server stopped: " + e);
            }
        }).start();
    }

    private void send(Socket client, List<Transferable> items) {
        try (Socket socket = client;
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()))) {
            out.writeInt(items.size());
            int done = 0;
            for (Transferable item : items) {
                out.writeUTF(item.getTransferType().name());
                boolean success = item instanceof FileInfo ? writeFile(out, (FileInfo) item)
                        : writeContacts(out, (TfContactInfo) item);
                out.flush();
                int count = ++done;
                mHandler.post(() -> {
                    if (mSendListener1 != null) mSendListener1.onCompleteItem(item, success);
                    if (mSendListener != null) mSendListener.onCompleteCount(items.size(), count);
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "send failed", e);
        }
    }

    private static boolean writeFile(DataOutputStream out, FileInfo info) throws IOException {
        out.writeUTF(String.valueOf(info.getFileName()));
        out.writeUTF(info.getMimeType() == null ? "" : info.getMimeType());
        out.writeUTF(info.getFileType() == null ? "" : info.getFileType().name());
        InputStream in;
        try {
            in = Objects.requireNonNull(Utils.getApp().getContentResolver().openInputStream(Uri.parse(info.getUriStr())));
        } catch (Exception e) {
            // cannot be opened: the receiver skips it, the others still go
            Log.e(TAG, "cannot open " + info, e);
            out.writeBoolean(false);
            return false;
        }
        out.writeBoolean(true);
        byte[] buffer = new byte[64 * 1024];
        try (InputStream is = in) {
            int n;
            while ((n = is.read(buffer)) > 0) {
                out.writeInt(n);
                out.write(buffer, 0, n);
            }
        }
        out.writeInt(0);
        return true;
    }

    private static boolean writeContacts(DataOutputStream out, TfContactInfo info) throws IOException {
        byte[] json = GsonUtils.toJson(info.getContactInfoList()).getBytes(StandardCharsets.UTF_8);
        out.writeInt(json.length);
        out.write(json);
        return true;
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int completeCount);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable transferable, boolean success);
    }
}
