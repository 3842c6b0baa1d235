package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.ContactsProviderStandIn;
import host.MediaProviderStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared start-up for the job tests: host stand-ins, permissions, launching screens, waiting for work. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {

    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        registerHost();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_DELETE_PACKAGES);
    }

    /** The host parts Robolectric lacks: the media and contacts providers. */
    public static void registerHost() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    /** The send server outlives its QR popup (a singleton): close it after each test. */
    @After
    public void closeSendServer() throws IOException {
        java.net.ServerSocket server = com.stark.file.transfer.core.TransferableSendManager.getInstance().getServerSocket();
        if (server != null) server.close();
    }

    /** Starts the manifest's launcher activity. */
    protected HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher: the folders tab, then the shortcut at this position of its fixed-folder row. */
    protected <T extends Activity> T openShortcut(int position) {
        HomeActivity home = startHome();
        click(home.findViewById(kuailian.huanji.kexinrui.R.id.tvTabFolder));
        click(row(home.findViewById(kuailian.huanji.kexinrui.R.id.rvFixationFolder), position));
        return next(home);
    }

    /** The user grants all-files access in the system settings (the storage volume is listed first). */
    protected void grantAllFilesAccess() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** The item view at this adapter position, scrolled into view. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the launcher: the transfer tab's send choice, then this kind in TransferFilePopup. */
    protected <T extends Activity> T openSendScreen(int kind) {
        HomeActivity home = startHome();
        click(home.findViewById(kuailian.huanji.kexinrui.R.id.tvSend));
        click(popupView().findViewById(kind));
        return next(home);
    }

    /** The view of the popup shown last (XPopup stand-in: the content of the latest dialog). */
    protected static View popupView() {
        return ((android.view.ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A contact in the contacts provider: a name row and, if given, a phone row. */
    protected void addContact(String name, String phone) {
        android.content.ContentResolver resolver = app.getContentResolver();
        long id = android.content.ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI,
                new android.content.ContentValues()));
        String[][] rows = {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name},
                {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone}};
        for (String[] row : rows) {
            if (row[1] == null) continue;
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            values.put(ContactsContract.Data.MIMETYPE, row[0]);
            values.put(ContactsContract.Data.DATA1, row[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    protected void click(View view) {
        assertTrue("not shown: " + view, view.isShown() || view.getVisibility() == View.VISIBLE);
        view.performClick();
        settle();
    }

    /** Lets the main looper run what is due, then background work. */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            sleep(30);
        }
        settle();
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The text of the latest toast; utilcodex toasts carry a custom view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        if (view != null) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) return message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A file on the emulated external storage with the given bytes. */
    protected static File storageFile(String relative, byte[] bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** An installed non-system app: this label, version 1.0, its APK at this path (or none). */
    protected void installApp(String pkg, String label, File apk) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        if (apk != null) info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A small PNG picture on the emulated external storage. */
    protected static File storagePicture(String relative) throws Exception {
        return ffmpeg(new File(Environment.getExternalStorageDirectory(), relative), "-f", "lavfi", "-i",
                "color=red:s=16x16", "-frames:v", "1");
    }

    /** Runs Debian's ffmpeg to make a media file for a test. */
    protected static File ffmpeg(File out, String... args) throws Exception {
        out.getParentFile().mkdirs();
        java.util.List<String> cmd = new java.util.ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        cmd.add("-loglevel");
        cmd.add("error");
        java.util.Collections.addAll(cmd, args);
        cmd.add(out.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertTrue("ffmpeg failed", p.waitFor() == 0 && out.length() > 0);
        return out;
    }
}
