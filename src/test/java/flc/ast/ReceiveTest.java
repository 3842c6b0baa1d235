package flc.ast;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.dialog.ReceiverProgressDialog;
import flc.ast.dialog.SendProgressDialog;
import host.CameraStandIn;
import kuailian.huanji.kexinrui.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ReceiveTest extends ScreenCase {

    @Test
    public void sendAndReceiveFilesAndContactsOverLoopback() throws Exception {
        File a = storagePicture("Pictures/a.png");
        File b = storagePicture("Pictures/b.png");
        Dialog popup = offer(R.id.tvPic, 2);
        receive(popup);
        for (File sent : new File[]{a, b}) {
            // Received files land in the app's own Downloads directory and must match the sent
            // bytes exactly.
            File got = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), sent.getName());
            assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(got.toPath()));
        }
        addContact("Ann", "111");
        addContact("Bob", "222");
        receive(offer(R.id.tvContact, 2));
        // Sender and receiver share one contacts store here, so the received contacts sit next to
        // the originals and each name appears twice in the name-sorted query.
        assertEquals(Arrays.asList("Ann:111", "Ann:111", "Bob:222", "Bob:222"), contacts());
    }

    @Test
    public void aStalledSendClosesOnBack() throws Exception {
        // A 32 MiB file (32 << 20 bytes) sent to a socket that never reads cannot finish, which
        // keeps the progress dialog up.
        storageFile("Music/long.mp3", new byte[32 << 20]);
        offer(R.id.tvAudio, 1);
        try (Socket reader = new Socket("127.0.0.1", TransferableSendManager.PORT)) {
            waitFor("send progress", () -> latestDialog() instanceof SendProgressDialog);
            Dialog progress = latestDialog();
            // Back is sent as a down-then-up pair because a dialog acts on the key's release.
            progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(progress.isShowing());
        }
    }

    // the sender: the kind's screen, select all, send; returns the QR popup's dialog
    private Dialog offer(int kind, int count) {
        android.app.Activity screen = openSendScreen(kind);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Waits for exactly count items so that select-all picks every stored file.
        waitFor("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        click(screen.findViewById(R.id.tvSelectAll));
        click(screen.findViewById(R.id.tvSend));
        Dialog popup = latestDialog();
        // The receiver must not connect before the sender's server socket exists.
        waitFor("send server", () -> TransferableSendManager.getInstance().getServerSocket() != null);
        return popup;
    }

    // the receiver: transfer tab → receive → the camera reads the sender's QR (loopback)
    private void receive(Dialog popup) {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.tvReceive));
        FileScanQrActivity scan = next(home);
        CameraStandIn.scan(scan, "127.0.0.1");
        waitFor("transfer done", () -> scan.isFinishing() && !popup.isShowing());
        assertDone(SendProgressDialog.class);
        assertDone(ReceiverProgressDialog.class);
    }

    /**
     * Takes the last shown dialog of the class, since each transfer shows a new one, and requires
     * a full bar and a closed dialog.
     */
    private static void assertDone(Class<? extends Dialog> cls) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d)) last = d;
        ProgressBar bar = last.findViewById(R.id.progressBar);
        assertEquals(bar.getMax(), bar.getProgress());
        assertFalse(last.isShowing());
    }

    /**
     * Collects phone rows as "name:number", sorted by display name.
     */
    private List<String> contacts() {
        List<String> list = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME)) {
            while (c.moveToNext()) list.add(c.getString(0) + ":" + c.getString(1));
        }
        return list;
    }
}
