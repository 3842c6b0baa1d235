/*
 * Checks that the launcher entry resolves to HomeActivity and that its three tabs switch pages.
 * For each tab, only the matching fragment must be shown and only that tab selected. The visiting
 * order 1, 2, 0 leaves the start page and then comes back to it, so switching back is covered as
 * well.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import flc.ast.fragment.ChangeFragment;
import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.HomeFragment;
import kuailian.huanji.kexinrui.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends ScreenCase {

    @Test
    public void launcherShowsThreeTabsAndEachTabShowsItsPage() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        HomeActivity home = startHome();
        int[] tabs = {R.id.tvTabHome, R.id.tvTabChange, R.id.tvTabFolder};
        Class<?>[] pages = {HomeFragment.class, ChangeFragment.class, FolderFragment.class};
        assertShown(home, tabs, pages, 0);
        for (int i : new int[]{1, 2, 0}) {
            click(home.findViewById(tabs[i]));
            assertShown(home, tabs, pages, i);
        }
    }

    /**
     * Expects exactly three fragments. Each fragment must be shown exactly when it is the index's
     * page class, and every tab must be visible with only tabs[index] selected. For example, index
     * 2 wants FolderFragment alone shown and tvTabFolder alone selected.
     */
    private static void assertShown(HomeActivity home, int[] tabs, Class<?>[] pages, int index) {
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            assertEquals(page + " shown", pages[index].isInstance(page), page.isVisible() && page.getView().isShown());
        }
        for (int i = 0; i < tabs.length; i++) {
            View tab = home.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            assertEquals(i == index, tab.isSelected());
        }
    }
}
