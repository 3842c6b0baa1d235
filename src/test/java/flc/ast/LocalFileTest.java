/*
 * Tests the local file browser opened by openShortcut(0), over external storage holding Docs/a.txt
 * and an empty Other folder, with all-files access granted first. Each test finds rows by their
 * shown name, opens a row's details menu and picks an entry, then checks both the files on disk
 * and the listed rows. The address text shows the current folder; back climbs one level and, at
 * the root, finishes the screen.
 */
package flc.ast;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.LocalFileActivity;
import kuailian.huanji.kexinrui.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LocalFileTest extends ScreenCase {

    /**
     * External storage root; every path the tests check is built from it.
     */
    private File mRoot;
    private LocalFileActivity mScreen;

    @Before
    public void openLocalFiles() throws Exception {
        mRoot = Environment.getExternalStorageDirectory();
        storageFile("Docs/a.txt", "hello".getBytes());
        new File(mRoot, "Other").mkdirs();
        grantAllFilesAccess();
        mScreen = openShortcut(0);
    }

    /**
     * Returns the row whose name text equals name exactly, or null when the current folder does
     * not list it. The tests rely on that null to check absence.
     */
    private View fileRow(String name) {
        RecyclerView list = mScreen.findViewById(R.id.rvFile);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.tvDocumentsName)).getText().toString())) return row;
        }
        return null;
    }

    private void enter(String name) {
        click(fileRow(name).findViewById(R.id.llDocuments));
    }

    /**
     * Opens the row's details menu, clicks the given entry, and returns the newest dialog
     * afterwards, which is the follow-up dialog for rename, delete and info.
     */
    private Dialog menu(String name, int entry) {
        click(fileRow(name).findViewById(R.id.ivDocumentsDetails));
        click(latestDialog().findViewById(entry));
        return latestDialog();
    }

    private String address() {
        return ((TextView) mScreen.findViewById(R.id.tvMoveAddress)).getText().toString();
    }

    @Test
    public void browsesIntoAFolderAndBackUp() {
        assertTrue(address().endsWith(mRoot.getPath()));
        // a.txt lives inside Docs, so the root listing has no row for it.
        assertNull(fileRow("a.txt"));
        enter("Docs");
        assertTrue(address().endsWith(new File(mRoot, "Docs").getPath()));
        assertTrue(fileRow("a.txt") != null);
        click(mScreen.findViewById(R.id.tvBack));
        assertTrue(address().endsWith(mRoot.getPath()));
        assertTrue(fileRow("Other") != null);
        // Back at the root closes the screen.
        click(mScreen.findViewById(R.id.tvBack));
        assertTrue(mScreen.isFinishing());
    }

    @Test
    public void copiesThenPastesIntoAnotherFolder() throws Exception {
        enter("Docs");
        menu("a.txt", R.id.tvCopy);
        // The paste button is kept across the folder change and clicked in Other, not in the
        // folder the file was copied from.
        View paste = mScreen.findViewById(R.id.ivCopy);
        assertEquals(View.VISIBLE, paste.getVisibility());
        click(mScreen.findViewById(R.id.tvBack));
        enter("Other");
        click(paste);
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(mRoot, "Other/a.txt").toPath()));
        // Copy leaves the source in place, and the paste button hides once it has been used.
        assertTrue(new File(mRoot, "Docs/a.txt").exists());
        assertTrue(fileRow("a.txt") != null);
        assertEquals(View.GONE, paste.getVisibility());
    }

    @Test
    public void renameKeepsTheExtensionAndAFolderGetsNone() {
        enter("Docs");
        Dialog rename = menu("a.txt", R.id.tvRename);
        // The rename popup must be wider than half the screen.
        assertTrue(popupView().getWidth() > app.getResources().getDisplayMetrics().widthPixels / 2);
        ((EditText) rename.findViewById(R.id.etName)).setText("b");
        click(rename.findViewById(R.id.tvConfirm));
        assertTrue(new File(mRoot, "Docs/b.txt").exists());
        assertFalse(new File(mRoot, "Docs/a.txt").exists());
        assertTrue(fileRow("b.txt") != null);
        click(mScreen.findViewById(R.id.tvBack));
        // A folder keeps no extension, so Docs becomes exactly Papers and its b.txt moves with it.
        rename = menu("Docs", R.id.tvRename);
        ((EditText) rename.findViewById(R.id.etName)).setText("Papers");
        click(rename.findViewById(R.id.tvConfirm));
        assertTrue(new File(mRoot, "Papers/b.txt").exists());
    }

    @Test
    public void deletesAFile() {
        enter("Docs");
        click(menu("a.txt", R.id.tvDelete).findViewById(R.id.tvConfirm));
        assertFalse(new File(mRoot, "Docs/a.txt").exists());
        assertNull(fileRow("a.txt"));
    }

    @Test
    public void infoShowsNameSizeAndPath() {
        enter("Docs");
        Dialog info = menu("a.txt", R.id.tvInfo);
        assertEquals("a.txt", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        // A 5-byte file is expected to read "5.000B", with three decimals even for bytes.
        assertEquals("5.000B", ((TextView) info.findViewById(R.id.tvSize)).getText().toString());
        assertEquals(new File(mRoot, "Docs/a.txt").getPath(), ((TextView) info.findViewById(R.id.tvPath)).getText().toString());
    }
}
