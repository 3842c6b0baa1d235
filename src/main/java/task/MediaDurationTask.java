package task;

import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import java.util.Locale;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Reads a media file's duration in the background and writes it as mm:ss into the target view.
 */
public class MediaDurationTask implements RxUtil.Callback<Long> {
    private final String mPath;
    private final TextView mTarget;

    // owner: the adapter that binds the row (not needed for the work)
    public MediaDurationTask(Object owner, String path, TextView target) {
        mPath = path;
        mTarget = target;
    }

    @Override
    public void doBackground(ObservableEmitter<Long> emitter) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value);
            }
            retriever.release();
        } catch (Exception e) {
            // unreadable file: the duration stays 0
        }
        emitter.onNext(duration);
    }

    @Override
    public void accept(Long duration) {
        long seconds = duration / 1000;
        mTarget.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
