/*
 * Exercises user-made folders on the folders tab: creating plain and private ones, renaming,
 * locking, unlocking and deleting them, the number-keyboard password dialog, and resetting a
 * forgotten password through the security answer. A folder's detail screen is also driven, where
 * files are picked, shared, deleted and opened. Before each test noFolders nulls the
 * CollectManager singleton by reflection, deletes all stored folders and opens the tab, keeping
 * its FolderFragment in mFolders. The helpers act on whichever dialog was shown last, and stored()
 * reads the persisted folder list back from CollectManager.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import bean.FolderItem;
import flc.ast.activity.SelfFolderDetailActivity;
import flc.ast.fragment.FolderFragment;
import kuailian.huanji.kexinrui.R;
import manager.CollectManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFolderTest extends ScreenCase {

    /**
     * Set by openFolders; if no FolderFragment is found it keeps its earlier value.
     */
    private FolderFragment mFolders;

    @Before
    public void noFolders() throws Exception {
        // The singleton is reset first so that delAll works on a fresh instance, and the tab opens
        // afterwards so it shows the now empty list.
        restartCollect();
        CollectManager.getInstance().delAll();
        openFolders();
    }

    private void openFolders() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.tvTabFolder));
        // If several FolderFragments are present, the last one listed is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FolderFragment) mFolders = (FolderFragment) f;
        }
    }

    private static void restartCollect() throws Exception {
        Field instance = CollectManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Nulling the static field makes the next getInstance build a new manager, so
        // folderContentsSurviveARestart sees only what was stored, not what the old object held.
        instance.set(null, null);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void addFolder(String name, boolean locked) {
        click(mFolders.getView().findViewById(R.id.ivAddFolder));
        // The add button first opens a kind chooser; the private choice is followed by a password
        // dialog after naming, which callers fill with setPassword.
        click(latestDialog().findViewById(locked ? R.id.tvPrivacy : R.id.tvOrdinary));
        Dialog rename = latestDialog();
        type(rename, R.id.etName, name);
        click(rename.findViewById(R.id.tvConfirm));
    }

    private void setPassword(String pwd, String answer) {
        Dialog dialog = latestDialog();
        type(dialog, R.id.etAnswer, answer);
        type(dialog, R.id.etPassword, pwd);
        type(dialog, R.id.etPasswordConfirm, pwd);
        // Password and confirmation always get the same value, so a mismatch between them is never
        // tested here.
        click(dialog.findViewById(R.id.tvConfirm));
    }

    /** A tap on the password cells, then keys from the number keyboard (KEYCODE_DEL erases one). */
    private static void typeKeys(int... codes) {
        Dialog dialog = latestDialog();
        View cells = dialog.findViewById(R.id.passLayout);
        // A down-up tap at (10, 10) on the password cells comes before any key, and keys go to the
        // dialog, not to a view.
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        for (int code : codes) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        settle();
    }

    private static void typeDigits(String digits) {
        int[] codes = new int[digits.length()];
        // The key codes KEYCODE_0 to KEYCODE_9 are consecutive, so '7' maps to KEYCODE_0 + 7,
        // which is KEYCODE_7.
        for (int i = 0; i < codes.length; i++) codes[i] = KeyEvent.KEYCODE_0 + digits.charAt(i) - '0';
        typeKeys(codes);
    }

    private View folderRow(int position) {
        // rvDefinedFolder holds only the user's folders, so position 0 is the first folder created
        // in the test.
        return row(mFolders.getView().findViewById(R.id.rvDefinedFolder), position);
    }

    /** An unlocked folder's more menu, then this entry. */
    private void menu(int position, int entry) {
        // The more button opens a menu dialog and entry is the id of one of its items.
        click(folderRow(position).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(entry));
    }

    private String name(int position) {
        return ((TextView) folderRow(position).findViewById(R.id.tvName)).getText().toString();
    }

    private static List<FolderItem> stored() {
        return CollectManager.getInstance().getCollectList();
    }

    @Test
    public void addsFoldersAndRenamesLocksUnlocksAndDeletesThemFromTheMenu() {
        addFolder("Work", false);
        // Creating a folder shows a confirmation toast.
        assertEquals(app.getString(R.string.add_folder_tips), lastToast());
        assertEquals("Work", name(0));
        menu(0, R.id.tvRename);
        type(latestDialog(), R.id.etName, "Notes");
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertEquals("Notes", name(0));
        // Locking through the menu asks for a password and answer; the stored folder is then
        // locked and its row shows ivCheck.
        menu(0, R.id.tvPrivacy);
        setPassword("123456", "blue");
        assertTrue(stored().get(0).locked);
        assertEquals(View.VISIBLE, folderRow(0).findViewById(R.id.ivCheck).getVisibility());

        addFolder("Secret", true);
        // New folders are appended, so Secret lands at position 1 and Notes stays at 0.
        assertEquals("Secret", name(1));
        assertTrue(stored().get(1).locked);
        // On a locked folder the more button first asks for the password; after six correct digits
        // the menu appears and its privacy entry unlocks the folder.
        click(folderRow(1).findViewById(R.id.ivMore));
        typeDigits("123456");
        click(latestDialog().findViewById(R.id.tvPrivacy));
        assertFalse(stored().get(1).locked);
        menu(1, R.id.tvDelete);
        // The delete entry asks for confirmation before the folder leaves the store.
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertEquals(1, stored().size());
        assertEquals("Notes", name(0));
    }

    @Test
    public void duplicateNamesAreRefused() {
        addFolder("Work", false);
        // A repeated name is refused even when the folder kind differs.
        addFolder("Work", true);
        assertEquals(app.getString(R.string.exist_folder_name_tips), lastToast());
        addFolder("Home", false);
        // Renaming Home to the existing name Work is refused, and Home keeps its name.
        menu(1, R.id.tvRename);
        type(latestDialog(), R.id.etName, "Work");
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.exist_folder_name_tips), lastToast());
        assertEquals(2, stored().size());
        assertEquals("Home", name(1));
    }

    @Test
    public void privateFolderOpensOnlyWithItsPassword() {
        addFolder("Secret", true);
        setPassword("123456", "blue");
        click(folderRow(0));
        // A wrong six-digit code shows the mismatch hint inside the dialog and starts no screen.
        typeDigits("111111");
        TextView hint = latestDialog().findViewById(R.id.tvHint);
        assertEquals(app.getString(R.string.pwd_no_equals_tips), hint.getText().toString());
        assertNull(shadowOf(mFolders.getActivity()).getNextStartedActivity());
        // Six deletions clear the wrong code before the right one is typed.
        typeKeys(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL);
        typeDigits("123456");
        SelfFolderDetailActivity detail = next(mFolders.getActivity());
        assertEquals("Secret", detail.mDataBinding.tvTitle.getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheAnswerOnly() {
        addFolder("Secret", true);
        setPassword("123456", "blue");
        click(folderRow(0));
        // The forget link opens a dialog that sets a new password once the security answer
        // matches.
        click(latestDialog().findViewById(R.id.tvForget));
        Dialog modify = latestDialog();
        type(modify, R.id.etAnswer, "red");
        type(modify, R.id.etPassword, "654321");
        type(modify, R.id.etPasswordConfirm, "654321");
        click(modify.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.answer_err_tips), lastToast());
        // Only the answer changes on the retry; the new password fields keep their earlier text.
        type(modify, R.id.etAnswer, "blue");
        click(modify.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.password_modify_success_tips), lastToast());
        assertFalse(modify.isShowing());
        click(folderRow(0));
        typeDigits("123456");
        // After the reset the old password no longer opens the folder.
        assertNull(shadowOf(mFolders.getActivity()).getNextStartedActivity());
        typeKeys(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL);
        typeDigits("654321");
        SelfFolderDetailActivity detail = next(mFolders.getActivity());
        assertEquals("Secret", detail.mDataBinding.tvTitle.getText().toString());
    }

    private SelfFolderDetailActivity openNewFolder() {
        addFolder("Box", false);
        // Box is unlocked, so tapping its row opens the detail screen without a password.
        click(folderRow(0));
        return next(mFolders.getActivity());
    }

    /** The add button, then the tab and the files at these positions, then "add". */
    private void pick(SelfFolderDetailActivity detail, int tab, int... positions) {
        click(detail.findViewById(R.id.ivAdd));
        Dialog popup = latestDialog();
        // Tab 0 is the one shown first and is not tapped; other tabs are chosen by their position
        // in rvTab.
        if (tab > 0) click(row(popup.findViewById(R.id.rvTab), tab));
        RecyclerView list = popup.findViewById(R.id.rvList);
        // The picker fills its list asynchronously, and the adapter may not exist yet.
        waitFor("files to pick", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int p : positions) click(row(list, p));
        click(popup.findViewById(R.id.tvAdd));
    }

    @Test
    public void folderTakesFilesOfEachKindSharesDeletesAndOpensThem() throws Exception {
        String[] files = {"Pictures/cat.jpg", "Movies/clip.mp4", "Music/song.mp3", "Documents/plan.pdf"};
        for (String f : files) storageFile(f, f.getBytes());
        grantAllFilesAccess();
        SelfFolderDetailActivity detail = openNewFolder();
        // Tabs 0 to 3 receive the picture, video, music and document in the order of files, one
        // file each.
        for (int tab = 0; tab < 4; tab++) pick(detail, tab, 0);
        List<String> paths = stored().get(0).paths;
        assertEquals(4, paths.size());
        // Each file holds its own path text as bytes, so its stored copy's length must equal that
        // text's length, such as 15 for "Pictures/cat.jpg".
        for (int i = 0; i < 4; i++) assertEquals(files[i].length(), new File(paths.get(i)).length());
        assertTrue(paths.get(3).endsWith("/plan.pdf"));
        RecyclerView rv = detail.findViewById(R.id.rvList);
        assertEquals(4, rv.getAdapter().getItemCount());

        click(row(rv, 0).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvShare));
        // Sharing goes through a chooser; the wrapped ACTION_SEND intent carries the JPEG type.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());

        click(row(rv, 0).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        // Deleting a file removes it both from the screen and from the stored folder.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(3, stored().get(0).paths.size());

        // After the picture is deleted the rows are clip, song and plan, so row 2 is plan.pdf and
        // opens as a PDF view.
        click(row(rv, 2));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void folderContentsSurviveARestart() throws Exception {
        storageFile("Pictures/cat.jpg", new byte[]{1, 2, 3});
        pick(openNewFolder(), 0, 0);
        // The manager is reset and the tab reopened, so the single file must come back from
        // storage.
        restartCollect();
        openFolders();
        click(folderRow(0));
        SelfFolderDetailActivity detail = next(mFolders.getActivity());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void atMostTwentyFilesArePicked() throws Exception {
        int[] all = new int[21];
        for (int i = 0; i < 21; i++) {
            storageFile("Pictures/p" + i + ".jpg", new byte[]{(byte) i});
            all[i] = i;
        }
        // All 21 pictures are tapped, but the picker stops at 20 with a toast, and only 20 paths
        // are stored.
        pick(openNewFolder(), 0, all);
        assertEquals(app.getString(R.string.max_20_data_tips), lastToast());
        assertEquals(20, stored().get(0).paths.size());
    }
}
