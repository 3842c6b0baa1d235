/*
 * Tests the picture, video, audio and document managers opened by openShortcut(1) to (4), backed
 * by a content provider set up under the "media" authority. Files are written to external storage,
 * listed by the screen, and then opened, selected and deleted. A batch delete goes through a
 * delete request with code 1000: the test may confirm it on the provider, then feeds back the
 * activity result, and only then does the screen report and reload. Single deletes from a row's
 * more menu are checked with no such result fed back.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import flc.ast.adapter.AlbumManagerAdapter;
import host.MediaProviderStandIn;
import kuailian.huanji.kexinrui.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MediaManagerTest extends ScreenCase {

    private MediaProviderStandIn mMedia;
    private File mRoot;

    @Before
    public void media() {
        // Kept so that deleteSelected can confirm pending delete requests on it.
        mMedia = Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
        mRoot = Environment.getExternalStorageDirectory();
    }

    /**
     * Waits until the adapter holds exactly rows items and then checks that the loading dialog is
     * closed. Called after a delete, this also proves the reload finished; the same view is
     * returned each time.
     */
    private RecyclerView list(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        assertFalse("loading dialog left open", latestDialog().isShowing());
        return list;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String path(RecyclerView list, int position) {
        // Every manager's list is cast to AlbumManagerAdapter here.
        return ((AlbumManagerAdapter) list.getAdapter()).getItem(position).getPath();
    }

    /** Delete the selection, then the user answers the system's delete request. */
    private void deleteSelected(Activity screen, boolean accept) {
        click(screen.findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        // The screen must use code 1000 for its request; the same code is sent back below so the
        // result matches the request.
        assertEquals(1000, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        // Confirming on the provider comes before the result, as a user would agree before
        // returning; on refusal the provider is left alone and RESULT_CANCELED is sent.
        if (accept) mMedia.confirmDeleteRequest();
        shadowOf(screen).callOnActivityResult(1000, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        settle();
    }

    private Intent opened(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pictureManagerDeletesTheSelectedPicture() throws Exception {
        storagePicture("DCIM/p1.png");
        storagePicture("DCIM/p2.png");
        storagePicture("DCIM/p3.png");
        Activity screen = openShortcut(1);
        RecyclerView list = list(screen, 3);
        click(row(list, 0));
        // Outside edit mode, a tap opens the picture with an intent typed image/png.
        assertEquals("image/png", opened(screen).getType());
        click(screen.findViewById(R.id.tvEdit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llBottom).getVisibility());
        // Tapping row 0 twice turns its pick off, leaving only row 1, hence "Delete 1" and row 1's
        // file as the one to go.
        click(row(list, 0));
        click(row(list, 1));
        click(row(list, 0));
        assertEquals("Delete 1", text(screen, R.id.tvDelete));
        // Paths are read before the delete because the list reloads and positions change
        // afterwards.
        String kept = path(list, 0), gone = path(list, 1);
        deleteSelected(screen, true);
        assertEquals(app.getString(R.string.delete_success_tips), lastToast());
        // After the reload there are two rows, only the unpicked file remains on disk, and the
        // edit bar is hidden.
        list(screen, 2);
        assertFalse(new File(gone).exists());
        assertTrue(new File(kept).exists());
        assertEquals(View.GONE, screen.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void videoManagerDeletesAllVideos() throws Exception {
        // ffmpeg writes a real one-second 32x32 MP4 test pattern at 5 frames per second.
        File v1 = ffmpeg(new File(mRoot, "Movies/v1.mp4"), "-f", "lavfi", "-i", "testsrc=d=1:s=32x32:r=5");
        File v2 = ffmpeg(new File(mRoot, "Movies/v2.mp4"), "-f", "lavfi", "-i", "testsrc=d=1:s=32x32:r=5");
        // A picture is added so that the two-row count shows the video manager leaves images out.
        storagePicture("DCIM/p1.png");
        Activity screen = openShortcut(2);
        assertEquals(app.getString(R.string.video_manager_text), text(screen, R.id.tvTitle));
        RecyclerView list = list(screen, 2);
        click(row(list, 1));
        assertEquals("video/mp4", opened(screen).getType());
        click(screen.findViewById(R.id.tvEdit));
        click(screen.findViewById(R.id.tvSelectAll));
        assertEquals("Delete 2", text(screen, R.id.tvDelete));
        deleteSelected(screen, true);
        // The empty-list view, not a row count, marks the end of the reload once nothing is left.
        waitFor("empty list", () -> screen.findViewById(R.id.tvNotData).getVisibility() == View.VISIBLE);
        assertFalse(v1.exists() || v2.exists());
    }

    @Test
    public void selectingEveryItemTurnsSelectAllIntoUnselectAll() throws Exception {
        storagePicture("DCIM/p1.png");
        storagePicture("DCIM/p2.png");
        Activity screen = openShortcut(1);
        RecyclerView list = list(screen, 2);
        click(screen.findViewById(R.id.tvEdit));
        click(row(list, 0));
        click(row(list, 1));
        assertTrue(screen.findViewById(R.id.tvSelectAll).isSelected());
        click(screen.findViewById(R.id.tvSelectAll));
        assertEquals("Delete 0", text(screen, R.id.tvDelete));
        click(screen.findViewById(R.id.tvDelete));
        assertEquals(app.getString(R.string.no_select_tips), lastToast());
    }

    @Test
    public void refusedDeleteRequestKeepsTheFiles() throws Exception {
        File p1 = storagePicture("DCIM/p1.png");
        Activity screen = openShortcut(1);
        RecyclerView list = list(screen, 1);
        click(screen.findViewById(R.id.tvEdit));
        click(row(list, 0));
        // A refused request must bring the cancel toast and leave the file in place.
        deleteSelected(screen, false);
        assertEquals(app.getString(R.string.cancel_delete_tips), lastToast());
        assertTrue(p1.exists());
    }

    /**
     * Returns the resource id the first row's play icon was built from, so the test can tell its
     * two images apart.
     */
    private static int playIcon(RecyclerView list) {
        return shadowOf(((ImageView) row(list, 0).findViewById(R.id.ivPlay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void audioManagerPlaysSharesAndDeletes() throws Exception {
        for (String name : new String[]{"a1", "a2", "a3"}) {
            // Each file is a 30-second sine tone at 8 kbit/s; ShadowMediaPlayer is told it lasts
            // 30,000 ms so that playback can end under simulated time.
            File f = ffmpeg(new File(mRoot, "Music/" + name + ".mp3"), "-f", "lavfi", "-i", "sine=d=30", "-b:a", "8k");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        }
        Activity screen = openShortcut(3);
        RecyclerView list = list(screen, 3);
        click(row(list, 0));
        assertEquals(R.drawable.abofnagz, playIcon(list));
        // Idling 31 seconds, past the 30-second length, lets playback complete, and the icon must
        // change to the other drawable.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals(R.drawable.azantingz, playIcon(list));
        click(row(list, 1).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvShare));
        Intent share = opened(screen);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The name is read before the delete because the row shows another file afterwards.
        String name = ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString();
        click(row(list, 1).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertFalse(new File(mRoot, "Music/" + name).exists());
        // The single delete reloads to two rows; the batch delete of one then leaves one row and
        // one file in Music.
        list(screen, 2);
        click(screen.findViewById(R.id.tvEdit));
        click(row(list, 0));
        deleteSelected(screen, true);
        list(screen, 1);
        assertEquals(1, new File(mRoot, "Music").list().length);
    }

    @Test
    public void docManagerListsOpensAndDeletesDocuments() throws Exception {
        // Three documents and a picture are stored, and only the documents should be listed;
        // all-files access is granted before the screen opens.
        storageFile("Documents/r.pdf", "%PDF".getBytes());
        storageFile("Documents/n.txt", "note".getBytes());
        storageFile("Documents/s.docx", "doc".getBytes());
        storagePicture("DCIM/p1.png");
        grantAllFilesAccess();
        Activity screen = openShortcut(4);
        RecyclerView list = list(screen, 3);
        click(row(list, 0));
        // Tapping a document opens it with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, opened(screen).getAction());
        click(row(list, 0).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        list(screen, 2);
        click(screen.findViewById(R.id.tvEdit));
        click(screen.findViewById(R.id.tvSelectAll));
        deleteSelected(screen, true);
        waitFor("empty list", () -> screen.findViewById(R.id.tvNotData).getVisibility() == View.VISIBLE);
        assertEquals(0, new File(mRoot, "Documents").list().length);
    }
}
