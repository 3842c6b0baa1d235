/*
 * Robolectric UI tests that drive the home screen's conversion tab end to end. They create real
 * media with ffmpeg in shared storage or in the app's changeFolder, and register durations and
 * metadata with the media shadows. Then they tap through pickers, format screens and dialogs. The
 * files written to changeFolder are checked with ffprobe or by decoding them. Picker results are
 * passed back by hand through returnResult. The records tests start from files already in
 * changeFolder and check filtering, play icons, sharing and deletion.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.function.Predicate;

import kuailian.huanji.kexinrui.R;
import stark.common.basic.media.bean.AudioBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversion tab's audio, picture and video conversions and its records. */
public class ConversionTest extends ScreenCase {

    /**
     * The folder every conversion writes to and the records screen lists. It is placed under
     * external files first when getFilesPathExternalFirst finds them.
     */
    private static File changeFolder() {
        return new File(PathUtils.getFilesPathExternalFirst(), "changeFolder");
    }

    /**
     * Paths in shared storage, where the pickers find their source files, such as Music/beep.mp3.
     */
    private static File storage(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /** Opens the conversion tab and taps one of its entries; returns the started screen. */
    private <T extends Activity> T openEntry(int entry) {
        // Each entry starts from a fresh home screen and switches to the conversion tab first, so
        // that the entry is tapped on that tab.
        HomeActivity home = startHome();
        click(home.findViewById(R.id.tvTabChange));
        click(home.findViewById(entry));
        return next(home);
    }

    private static RecyclerView list(Activity activity, int listId, int atLeast) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until an adapter is set and holds at least atLeast rows, so the test never reads a
        // list that is still empty.
        waitFor("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        return list;
    }

    private void clickRow(Activity activity, int listId, int position) {
        // Needs position + 1 rows so that the row at position exists: clicking row 3 waits for
        // four rows.
        click(row(list(activity, listId, position + 1), position));
    }

    private void clickDialogRow(int listId, int position) {
        click(row(latestDialog().findViewById(listId), position));
    }

    /** A picker screen finished with a result: hands it to the screen that asked for it. */
    private static void returnResult(Activity picker, Activity to) {
        assertTrue(picker.isFinishing());
        // The picker's request intent, result code and result intent are handed to the requesting
        // screen through its shadow. settle then lets that screen react.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void playable(File file, int durationMs) {
        // Registers a duration for this path with the media player shadow so the screens can
        // prepare and play the file. The 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** ffprobe's values of the entries (e.g. "format=format_name"), one a line. */
    private static String probe(File file, String entries) throws Exception {
        // nw=1 drops the section wrappers and nk=1 the key names. So asking for
        // stream=width,height on a 128x96 video gives 128 and 96 on separate lines. stderr is
        // merged into stdout, so errors appear in the returned text.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1",
                file.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    private static File[] converted() {
        File[] files = changeFolder().listFiles();
        // A folder that is absent counts as no conversions, rather than failing later on a null
        // array.
        return files == null ? new File[0] : files;
    }

    private static File tone(File out) throws Exception {
        // One second of a 440 Hz sine from ffmpeg's lavfi source, written to the given output
        // file.
        return ffmpeg(out, "-f", "lavfi", "-i", "sine=frequency=440:duration=1");
    }

    private static File clip(File out) throws Exception {
        return ffmpeg(out, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1");
    }

    private static File picture(File out, String size) throws Exception {
        // A single frame of solid red at the given size, for example "64x48".
        return ffmpeg(out, "-f", "lavfi", "-i", "color=red:size=" + size, "-frames:v", "1");
    }

    /** Taps the first row of the screen's rvList whose item passes the test. */
    private void clickRowWhere(Activity activity, Predicate<Object> test) {
        RecyclerView list = list(activity, R.id.rvList, 1);
        // Scans adapter items from position 0 until the predicate holds, then taps the first
        // match.
        int position = 0;
        while (!test.test(((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position))) position++;
        click(row(list, position));
    }

    private void clickAudioRow(Activity sel, String name) {
        clickRowWhere(sel, item -> ((AudioBean) item).getName().equals(name));
    }

    @Test
    public void audioConvertsToChosenFormat() throws Exception {
        // Two one-second tones: the first is picked to open the format screen, and the second
        // replaces it to test changing the audio.
        playable(tone(storage("Music/beep.mp3")), 1000);
        playable(tone(storage("Music/tone.wav")), 1000);
        Activity sel = openEntry(R.id.flAudioFormat);
        clickAudioRow(sel, "beep.mp3");
        click(sel.findViewById(R.id.tvConfirm));
        Activity format = next(sel);
        // A 1000 ms duration shows as /00:01, with the end-time label keeping its leading slash.
        assertEquals("/00:01", text(format, R.id.tvEndTime));
        click(format.findViewById(R.id.ivChangeAudio));
        Activity again = next(format);
        clickAudioRow(again, "tone.wav");
        click(again.findViewById(R.id.tvConfirm));
        returnResult(again, format);
        assertEquals("tone.wav", text(format, R.id.tvName));
        click(format.findViewById(R.id.tvName));
        Dialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("song");
        click(rename.findViewById(R.id.tvConfirm));
        clickRow(format, R.id.rvFormat, 3);
        click(format.findViewById(R.id.tvStart));
        // The output name is the rename, song, plus the chosen format's extension; the source name
        // tone.wav is not used.
        File out = new File(changeFolder(), "song.flac");
        waitFor("converted audio", out::isFile);
        assertEquals("flac", probe(out, "format=format_name"));
        click(latestDialog().findViewById(R.id.ivClose));
        // After the result dialog is closed, the first picker is expected to be finishing too.
        assertTrue(sel.isFinishing());
    }

    @Test
    public void audioThatFailsToConvertShowsItsToast() throws Exception {
        // Bytes that are not audio, so the picker lists the file but its conversion fails.
        storageFile("Music/broken.mp3", "not audio".getBytes());
        Activity sel = openEntry(R.id.flAudioFormat);
        clickRow(sel, R.id.rvList, 0);
        click(sel.findViewById(R.id.tvConfirm));
        Activity format = next(sel);
        click(format.findViewById(R.id.tvStart));
        String error = app.getString(R.string.audio_change_error_tips);
        waitFor("error toast", () -> error.equals(lastToast()));
        // On failure the progress dialog must be hidden and nothing written to changeFolder.
        assertFalse(latestDialog().isShowing());
        assertEquals(0, converted().length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureSavesAsPngThenChangedPictureAsWebp() throws Exception {
        picture(storage("Pictures/a.png"), "64x48");
        Activity picker = openEntry(R.id.flPicFormat);
        clickRow(picker, R.id.rvList, 0);
        click(picker.findViewById(R.id.tvConfirm));
        Activity format = next(picker);
        click(format.findViewById(R.id.tvStart));
        waitFor("png", () -> converted().length == 1);
        // With no format chosen, the picture is saved as png and keeps its 64-pixel width.
        assertEquals(64, decodedWidth(converted()[0], "png"));

        picture(storage("Pictures/b.jpg"), "32x24");
        click(format.findViewById(R.id.ivChangePic));
        Activity again = next(format);
        clickRowWhere(again, item -> ((SelectMediaEntity) item).getPath().endsWith("b.jpg"));
        click(again.findViewById(R.id.tvConfirm));
        returnResult(again, format);
        // Row 3 of this screen's rvList picks webp for the replacement picture. The earlier png
        // stays, so two files are expected.
        clickRow(format, R.id.rvList, 3);
        click(format.findViewById(R.id.tvStart));
        waitFor("webp", () -> converted().length == 2);
        File webp = Arrays.stream(converted()).filter(f -> f.getName().endsWith(".webp")).findFirst().get();
        assertEquals(32, decodedWidth(webp, "webp"));
    }

    private static int decodedWidth(File file, String suffix) throws Exception {
        assertTrue(file.getName(), file.getName().endsWith("." + suffix));
        byte[] head = java.nio.file.Files.readAllBytes(file.toPath());
        // Checks the first four bytes against the PNG signature or WebP's RIFF header before
        // decoding, so a file with the wrong content for its name fails here.
        String magic = suffix.equals("png") ? "\u0089PNG" : "RIFF";
        assertEquals(magic, new String(head, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
        return BitmapFactory.decodeFile(file.getPath()).getWidth();
    }

    /**
     * A 5 s 320x240 clip that the device can play (long: Robolectric's looping player is slow on short ones) and
     * measure, reported at 20 kb/s.
     */
    private static void measurableClip() throws Exception {
        File clip = ffmpeg(storage("Movies/clip.mp4"), "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "5");
        // The player reports an hour of duration. The metadata below gives the 320x240 size and
        // the 20000 b/s bitrate that the rate option in the compression test scales.
        playable(clip, 3_600_000);
        DataSource source = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "20000");
    }

    private Activity pickVideo() {
        Activity picker = openEntry(R.id.tvVideoFormat);
        clickRow(picker, R.id.rvList, 0);
        click(picker.findViewById(R.id.tvConfirm));
        return next(picker);
    }

    @Test
    public void videoChangesContainerUnderNewName() throws Exception {
        measurableClip();
        Activity format = pickVideo();
        click(format.findViewById(R.id.tvFormat));
        // Format dialog row 2 is the choice the test expects to produce an mkv under the new name.
        clickDialogRow(R.id.rvFormat, 2);
        click(format.findViewById(R.id.tvName));
        Dialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("renamed");
        click(rename.findViewById(R.id.tvConfirm));
        click(format.findViewById(R.id.tvStart));
        File out = new File(changeFolder(), "renamed.mkv");
        waitFor("mkv", out::isFile);
        assertEquals("matroska,webm", probe(out, "format=format_name"));
        click(latestDialog().findViewById(R.id.ivClose));
        assertTrue(format.isFinishing());
    }

    @Test
    public void videoCompressesToSmallerResolution() throws Exception {
        measurableClip();
        Activity format = pickVideo();
        click(format.findViewById(R.id.tvResolute));
        clickDialogRow(R.id.rvFormat, 4);
        // Row 4 of the resolution dialog is labelled 480P, yet for this 320x240 source the output
        // is checked as 128x96.
        assertEquals("480P", text(format, R.id.tvResolute));
        click(format.findViewById(R.id.tvCodeRate));
        clickDialogRow(R.id.rvFormat, 0);
        click(format.findViewById(R.id.tvStart));
        File out = new File(changeFolder(), "clip.mp4");
        waitFor("compressed", out::isFile);
        assertEquals("128\n96", probe(out, "stream=width,height"));
        // 250kbps is 0.4 of the source rate: 8 kb/s asked; the encoder's own rate here is above 12 kb/s
        assertTrue(Integer.parseInt(probe(out, "stream=bit_rate")) < 10_000);
    }

    @Test
    public void videoCompressedIntoAnotherFormatIsThatFormat() throws Exception {
        measurableClip();
        Activity format = pickVideo();
        click(format.findViewById(R.id.tvFormat));
        clickDialogRow(R.id.rvFormat, 2);
        click(format.findViewById(R.id.tvResolute));
        // Choosing a format and a resolution together must apply both: a matroska container and
        // the reduced size.
        clickDialogRow(R.id.rvFormat, 4);
        click(format.findViewById(R.id.tvStart));
        File out = new File(changeFolder(), "clip.mkv");
        waitFor("mkv", out::isFile);
        assertEquals("matroska,webm", probe(out, "format=format_name"));
        assertEquals("128\n96", probe(out, "stream=width,height"));
    }

    @Test
    public void videoThatFailsToConvertShowsToastAndClosesProgress() throws Exception {
        storageFile("Movies/broken.mp4", "not video".getBytes());
        Activity format = pickVideo();
        // The broken file already fails in preview, shown by the link_error_hint toast, before
        // conversion starts.
        waitFor("preview error", () -> app.getString(R.string.link_error_hint).equals(lastToast()));
        click(format.findViewById(R.id.tvStart));
        Dialog progress = latestDialog();
        String error = app.getString(R.string.conv_def);
        waitFor("error toast", () -> error.equals(lastToast()));
        assertFalse(progress.isShowing());
        assertEquals(0, converted().length);
    }

    @Test
    public void recordsFilterOpenAndDelete() throws Exception {
        File pic = picture(new File(changeFolder(), "pic.png"), "64x48");
        clip(new File(changeFolder(), "clip.mp4"));
        tone(new File(changeFolder(), "tone.wav"));
        Activity records = openEntry(R.id.ivRecord);
        RecyclerView rows = list(records, R.id.rvList, 3);
        click(records.findViewById(R.id.llClassify));
        // Option row 1 filters to pictures: only pic.png remains and the title becomes Pictures.
        clickDialogRow(R.id.rvOption, 1);
        waitFor("pictures only", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Pictures", text(records, R.id.tvTitle));

        click(row(rows, 0));
        Activity detail = next(records);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivImg).getVisibility());
        assertEquals(app.getString(R.string.pic_text), text(detail, R.id.tvBack));

        click(row(rows, 0).findViewById(R.id.ivMore));
        click(latestDialog().findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertFalse(pic.exists());
        waitFor("the rest", () -> rows.getAdapter().getItemCount() == 2);
        // After the only picture is deleted, the list shows the remaining two records and the
        // title goes back to All.
        assertEquals("All", text(records, R.id.tvTitle));
    }

    private static int playIcon(View row) {
        // Icons are compared by the resource id each drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.ivPlay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recordsPlayAndStopAudio() throws Exception {
        playable(tone(new File(changeFolder(), "tone.wav")), 60_000);
        Activity records = openEntry(R.id.ivRecord);
        RecyclerView rows = list(records, R.id.rvList, 1);
        // The play icon starts as azantingz, becomes abofnagz after one tap and returns to
        // azantingz after a second tap.
        assertEquals(R.drawable.azantingz, playIcon(row(rows, 0)));
        click(row(rows, 0).findViewById(R.id.ivPlay));
        assertEquals(R.drawable.abofnagz, playIcon(row(rows, 0)));
        click(row(rows, 0).findViewById(R.id.ivPlay));
        assertEquals(R.drawable.azantingz, playIcon(row(rows, 0)));
    }

    @Test
    public void recordDetailPlaysVideoSharesAndDeletes() throws Exception {
        File clip = clip(new File(changeFolder(), "clip.mp4"));
        playable(clip, 3_600_000);
        Activity records = openEntry(R.id.ivRecord);
        click(row(list(records, R.id.rvList, 1), 0));
        Activity detail = next(records);
        assertEquals(app.getString(R.string.video_text), text(detail, R.id.tvBack));
        assertTrue(((StandardGSYVideoPlayer) detail.findViewById(R.id.videoPlayer)).isInPlayingState());
        click(detail.findViewById(R.id.tvShare));
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser intent
        // does, so the type is read from the inner intent.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", share.getType());
        click(detail.findViewById(R.id.tvDelete));
        click(latestDialog().findViewById(R.id.tvConfirm));
        assertFalse(clip.exists());
        // Deleting from the detail screen removes the file and finishes that screen.
        assertTrue(detail.isFinishing());
    }
}
