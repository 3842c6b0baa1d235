/*
 * Drives the transfer tab's send screens under Robolectric. Each test puts data in storage, the
 * package manager or the contacts provider, then opens a send screen through ScreenCase, picks
 * rows and taps send. It then reads the send manager's private list by reflection and checks each
 * offered item's name, type, size and bytes. send insists that no loading dialog is still up and
 * waits for the server socket before it reads that list. Rows are found by their visible text, and
 * audio files are also registered with ShadowMediaPlayer so the preview button can play them.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.popup.FileSendShowQrPopup;
import kuailian.huanji.kexinrui.R;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import transfer.ConnectivityReceiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendTest extends ScreenCase {

    @Test
    public void sendApps() throws Exception {
        // The bytes are arbitrary text, because assertOffered only compares the offered size with
        // this file's length and the offered bytes with this file's contents.
        File apk = storageFile("apks/demo.apk", "demo apk".getBytes());
        installApp("com.example.demo", "Demo", apk);
        // A second app gives the label lookup something to skip; only Demo is picked, so the offer
        // must hold exactly one item.
        installApp("com.example.other", "Other", storageFile("apks/other.apk", "other".getBytes()));
        Activity screen = openSendScreen(R.id.tvApp);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // This waits for at least the two installed apps; the count is not required to be exact.
        waitFor("apps", () -> list.getAdapter().getItemCount() >= 2);
        // App rows read label followed by version in parentheses, and installApp always sets
        // version 1.0.
        click(row(list, "Demo(1.0)"));
        // The send button's text carries the number of chosen rows.
        assertEquals("Send 1", ((TextView) screen.findViewById(R.id.tvSend)).getText().toString());
        // The offered name is the label plus ".apk" ("Demo.apk"), not the file name demo.apk, yet
        // its bytes must be those of the installed APK.
        assertOffered(send(screen), FileType.APK, "Demo.apk", apk);
        ImageView qr = popupView().findViewById(R.id.iv_qr_code);
        // getIPAddress(true) asks for an IPv4 address; when none is found the popup is expected to
        // encode "invalid_ip" instead.
        String ip = NetworkUtils.getIPAddress(true);
        assertEquals(ip.isEmpty() ? "invalid_ip" : ip, decode(qr));
        Bitmap before = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // A connectivity change must make the popup draw a new QR bitmap, which assertNotSame
        // checks by object identity.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertNotSame(before, ((BitmapDrawable) qr.getDrawable()).getBitmap());
        // Dismissing the popup must unregister its ConnectivityReceiver, so no registered receiver
        // may be of that type afterwards.
        latestDialog().dismiss();
        settle();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof ConnectivityReceiver);
        }
    }

    @Test
    public void sendAudio() throws Exception {
        File a = audio("Music/a.mp3");
        File b = audio("Music/b.mp3");
        Activity screen = openSendScreen(R.id.tvAudio);
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor("audio", () -> list.getAdapter().getItemCount() == 2);
        // The preview is checked before any selection so that the play tap cannot be confused with
        // a row tap.
        assertPreview(list, "a.mp3");
        // Select-all picks both tracks; tapping a.mp3 then deselects it, so only b.mp3 is offered.
        click(screen.findViewById(R.id.tvSelectAll));
        click(row(list, "a.mp3"));
        assertOffered(send(screen), FileType.AUDIO, "b.mp3", b);
    }

    @Test
    public void sendPictures() throws Exception {
        sendMedia(R.id.tvPic, FileType.IMAGE, storagePicture("Pictures/a.png"), storagePicture("Pictures/b.png"));
    }

    @Test
    public void sendVideos() throws Exception {
        // One second of a 32x32 test pattern at 5 frames per second in yuv420p; both videos share
        // these arguments, so only the names differ.
        String[] args = {"-f", "lavfi", "-i", "testsrc=size=32x32:rate=5", "-t", "1", "-pix_fmt", "yuv420p"};
        sendMedia(R.id.tvVideo, FileType.VIDEO, ffmpeg(new File(storage(), "Movies/a.mp4"), args),
                ffmpeg(new File(storage(), "Movies/b.mp4"), args));
    }

    @Test
    public void sendContacts() throws Exception {
        addContact("Ann", "111");
        addContact("Bob", "222");
        addContact("Cid", "333");
        // NoPhone is added without a phone row, and the list must still show exactly three
        // contacts, so contacts without a phone are left out.
        addContact("NoPhone", null);
        Activity screen = openSendScreen(R.id.tvContact);
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor("contacts", () -> list.getAdapter().getItemCount() == 3);
        // Select-all takes all three contacts and tapping Bob deselects him, leaving Ann and Cid
        // bundled into one TfContactInfo, in that order.
        click(screen.findViewById(R.id.tvSelectAll));
        click(row(list, "Bob"));
        List<Transferable> sent = send(screen);
        assertEquals(1, sent.size());
        List<String> got = new ArrayList<>();
        for (ContactInfo c : ((TfContactInfo) sent.get(0)).getContactInfoList()) got.add(c.getName() + ":" + c.getPhone());
        assertEquals(Arrays.asList("Ann:111", "Cid:333"), got);
    }

    @Test
    public void searchAndSend() throws Exception {
        File song = audio("Music/trip_song.mp3");
        File view = storagePicture("Pictures/trip_view.png");
        // home.png matches neither search word, so it must never be listed.
        storagePicture("Pictures/home.png");
        HomeActivity home = startHome();
        ((EditText) home.findViewById(R.id.etSearch)).setText("view");
        click(home.findViewById(R.id.ivSearch));
        Activity screen = next(home);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Searching "view" from the launcher opens the result screen, and only trip_view.png
        // matches.
        waitFor("found", () -> list.getAdapter().getItemCount() == 1);
        ((EditText) screen.findViewById(R.id.etSearchContent)).setText("none");
        click(screen.findViewById(R.id.ivSearch));
        // A word that matches nothing must empty the list rather than keep the previous results.
        waitFor("nothing found", () -> list.getAdapter().getItemCount() == 0);
        ((EditText) screen.findViewById(R.id.etSearchContent)).setText("trip");
        click(screen.findViewById(R.id.ivSearch));
        // "trip" matches one audio file and one picture, so a single search result list spans both
        // kinds.
        waitFor("found again", () -> list.getAdapter().getItemCount() == 2);
        assertPreview(list, "trip_song.mp3");
        click(screen.findViewById(R.id.tvSelectAll));
        List<Transferable> sent = send(screen);
        assertEquals(2, sent.size());
        // The order of the two offered items is not fixed, so the type of the first item decides
        // which sublist holds the song.
        boolean songFirst = ((FileInfo) sent.get(0)).getFileType() == FileType.AUDIO;
        assertOffered(sent.subList(songFirst ? 0 : 1, songFirst ? 1 : 2), FileType.AUDIO, "trip_song.mp3", song);
        assertOffered(sent.subList(songFirst ? 1 : 0, songFirst ? 2 : 1), FileType.IMAGE, "trip_view.png", view);
    }

    @Test
    public void emptySearchTextShowsAToast() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.ivSearch));
        assertEquals(app.getString(R.string.please_input_content_tips), lastToast());
        // An empty search field must give the toast and start no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((EditText) home.findViewById(R.id.etSearch)).setText("x");
        click(home.findViewById(R.id.ivSearch));
        Activity screen = next(home);
        // The reset keeps the launcher's earlier toast from satisfying the next check.
        ShadowToast.reset();
        // The result screen's own search field is still empty here, so its search button must give
        // the same toast.
        click(screen.findViewById(R.id.ivSearch));
        assertEquals(app.getString(R.string.please_input_content_tips), lastToast());
    }

    @Test
    public void sendWithNothingChosenAsksToChooseFirst() throws Exception {
        // Audio and contacts get a row each, so the toast comes from nothing being chosen rather
        // than from an empty list.
        audio("Music/a.mp3");
        addContact("Ann", "111");
        for (int kind : new int[]{R.id.tvApp, R.id.tvAudio, R.id.tvContact}) {
            Activity screen = openSendScreen(kind);
            ShadowToast.reset();
            click(screen.findViewById(R.id.tvSend));
            assertEquals(app.getString(R.string.please_first_choose_hint), lastToast());
            // Without a choice no QR popup may open, so the latest popup must be something else.
            assertFalse(popupView() instanceof FileSendShowQrPopup);
        }
    }

    private void sendMedia(int kind, FileType type, File a, File b) throws Exception {
        Activity screen = openSendScreen(kind);
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor("media", () -> list.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.tvSelectAll));
        // Row order is not fixed, so after select-all the first row is deselected and whichever
        // file remains is the expected offer.
        click(row(list, 0));
        assertEquals("Send 1", ((TextView) screen.findViewById(R.id.tvSend)).getText().toString());
        List<Transferable> sent = send(screen);
        // If the offered name equals a's name then a is the file left selected; otherwise it is b.
        File other = ((FileInfo) sent.get(0)).getFileName().equals(a.getName()) ? a : b;
        assertOffered(sent, type, other.getName(), other);
    }

    // taps send (the loading dialog must be gone): the QR popup shows, the server listens; returns what it offers
    @SuppressWarnings("unchecked")
    private List<Transferable> send(Activity screen) throws Exception {
        Dialog loading = latestDialog();
        // latestDialog is null when no dialog has ever been shown, and that case passes too.
        assertTrue("a dialog still covers the screen", loading == null || !loading.isShowing());
        click(screen.findViewById(R.id.tvSend));
        assertTrue(popupView() instanceof FileSendShowQrPopup);
        // The socket appears only once the server is listening; waitFor fails after 60 seconds.
        waitFor("send server", () -> TransferableSendManager.getInstance().getServerSocket() != null);
        // mTransferables is private, so reflection reads the manager's own list, not a copy made
        // here.
        Field items = TransferableSendManager.class.getDeclaredField("mTransferables");
        items.setAccessible(true);
        return (List<Transferable>) items.get(TransferableSendManager.getInstance());
    }

    private void assertOffered(List<Transferable> sent, FileType type, String name, File file) throws Exception {
        assertEquals(1, sent.size());
        FileInfo info = (FileInfo) sent.get(0);
        assertEquals(name, info.getFileName());
        assertEquals(type, info.getFileType());
        // The size must equal the file length, and the bytes read back through the offered URI
        // string must match the file exactly.
        assertEquals(file.length(), info.getSize());
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(info.getUriStr()))) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    // the row's play button starts the preview: its icon turns to "playing"
    private void assertPreview(RecyclerView list, String name) {
        click(row(list, name).findViewById(R.id.ivPlay));
        // The row is looked up again after the click, and the play icon must now come from the
        // playing drawable resource.
        ImageView play = row(list, name).findViewById(R.id.ivPlay);
        assertEquals(R.drawable.abofnagz, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row(list, i) call scrolls and settles, so a matching row is fetched a second
            // time before it is returned; the first match wins.
            if (hasText(row(list, i), text)) return row(list, i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View v, String text) {
        // Only whole-text equality counts, searched depth-first through every nested ViewGroup.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static File storage() {
        return android.os.Environment.getExternalStorageDirectory();
    }

    private static File audio(String rel) throws Exception {
        File f = ffmpeg(new File(storage(), rel), "-f", "lavfi", "-i", "sine=d=1");
        // Robolectric's MediaPlayer only accepts data sources with registered media info; this one
        // lasts 600,000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        return f;
    }

    private static String decode(ImageView qr) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Pixels are read as ARGB ints and binarized for ZXing; decode throws if the image holds
        // no readable QR code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
