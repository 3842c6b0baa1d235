/*
 * Robolectric tests for the folders tab's storage and model readout and for the app manager opened
 * with openShortcut(5). Before each test, two launchable packages are registered, so the manager
 * lists rows besides the app's own. The tests find rows by label, click them, and then check the
 * next started intent, dialog text, toasts and list size. The uninstall test pauses the screen,
 * removes the package and resumes it, and the list refresh it checks must follow that order.
 */
package flc.ast;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import kuailian.huanji.kexinrui.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends ScreenCase {

    private static final String NOTES = "com.example.notes";
    private static final String MAPS = "com.example.maps";

    @Before
    public void installApps() throws Exception {
        installLauncher(NOTES, "Notes");
        installLauncher(MAPS, "Maps");
    }

    /**
     * Writes an APK holding the label bytes and installs it, then adds a Main activity with a
     * MAIN/LAUNCHER filter so that a launcher query resolves to pkg.Main, the component the launch
     * test expects.
     */
    private void installLauncher(String pkg, String label) throws Exception {
        installApp(pkg, label, storageFile("apks/" + pkg + ".apk", label.getBytes()));
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits until the list holds at least one item, then matches the first row whose name text
     * starts with the label plus "(", since rows read like "Phone Switch(1.0)". The parenthesis
     * stops a label from matching a longer name with the same prefix. Throws when no row matches.
     */
    private View appRow(Activity screen, String label) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor("apps", () -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row.findViewById(R.id.tvAppName)).startsWith(label + "(")) return row;
        }
        throw new AssertionError("no row for " + label);
    }

    @Test
    public void foldersTabShowsFreeStorageAndDeviceModel() {
        // ShadowStatFs uses 4096-byte blocks, so the 500 available blocks are 2,048,000 bytes,
        // shown as "2.05 MB". The 600 free blocks would give 2.46 MB instead, so the tab reads
        // available space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 500);
        ShadowBuild.setModel("Pixel 8 Pro");
        HomeActivity home = startHome();
        click(home.findViewById(R.id.tvTabFolder));
        assertEquals("2.05 MB", text(home.findViewById(R.id.tvUseStorage)));
        // The model name is expected with its spaces removed.
        assertEquals("Pixel8Pro", text(home.findViewById(R.id.tvPhoneService)));
    }

    @Test
    public void appManagerLaunchesATappedApp() {
        Activity screen = openShortcut(5);
        // The app's own package is listed too, with its label and version name joined.
        assertEquals("Phone Switch(1.0)", text(appRow(screen, "Phone Switch").findViewById(R.id.tvAppName)));
        click(appRow(screen, "Notes"));
        // Outside edit mode, tapping a row starts that app; the intent names the Main activity
        // added in installLauncher.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(NOTES, NOTES + ".Main"), launch.getComponent());
    }

    @Test
    public void appManagerAsksToUninstallTheLastPickedApp() {
        Activity screen = openShortcut(5);
        click(screen.findViewById(R.id.tvEdit));
        click(appRow(screen, "Maps"));
        // The count is taken before removal so that the refreshed list can be checked as exactly
        // one shorter.
        int apps = ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount();
        // Picking Notes after Maps leaves only Notes selected, so edit mode keeps a single pick,
        // and that pick is what gets uninstalled.
        click(appRow(screen, "Notes"));
        assertTrue(appRow(screen, "Notes").findViewById(R.id.ivSelect).isSelected());
        assertTrue(!appRow(screen, "Maps").findViewById(R.id.ivSelect).isSelected());
        click(screen.findViewById(R.id.tvDelete));
        assertEquals(app.getString(R.string.uninstall_app_tips), text(latestDialog().findViewById(R.id.tvDesc)));
        click(latestDialog().findViewById(R.id.tvConfirm));
        // The delete request may not have started when the confirm click returns, so the test
        // waits for it before taking it off the queue.
        waitFor("uninstall request", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + NOTES, uninstall.getDataString());
        // The package is removed while the screen is paused, so the reload checked below has to
        // come from the resume.
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        host.callActivityOnPause(screen);
        shadowOf(app.getPackageManager()).removePackage(NOTES);
        host.callActivityOnResume(screen);
        settle();
        // After the reload, the edit bar is hidden and Maps is still listed.
        assertEquals(View.GONE, screen.findViewById(R.id.llBottom).getVisibility());
        assertEquals(apps - 1, ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount());
        appRow(screen, "Maps");
    }

    @Test
    public void appManagerRefusesToUninstallWithNothingPicked() {
        Activity screen = openShortcut(5);
        click(screen.findViewById(R.id.tvEdit));
        // Called only to wait for the list to load before pressing delete with nothing picked.
        appRow(screen, "Notes");
        click(screen.findViewById(R.id.tvDelete));
        assertEquals(app.getString(R.string.no_select_tips), lastToast());
    }
}
