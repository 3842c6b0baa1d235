/*
 * Gives the audio format screen typed access to its views: the change-audio and play images, the
 * format list, a seek bar, the name, size, duration and time texts, and a start view. Nothing is
 * computed here. The constructor copies each view passed by the implementing subclass into its
 * final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityAudioFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChangeAudio;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final RecyclerView rvFormat;
    /**
     * The only SeekBar here. Screen code must attach its own change listener, because this binding
     * sets none.
     */
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final StkTextView tvStart;
    @NonNull
    public final TextView tvTime;

    /**
     * The parameter order decides which view lands in which field, so it must stay in step with
     * the subclass that calls this constructor.
     */
    public ActivityAudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChangeAudio, ImageView ivPlay, RelativeLayout rlContainer, RecyclerView rvFormat, SeekBar sbProgress, TextView tvBack, TextView tvDuration, TextView tvName, TextView tvSize, StkTextView tvStart, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeAudio = ivChangeAudio;
        this.ivPlay = ivPlay;
        this.rlContainer = rlContainer;
        this.rvFormat = rvFormat;
        this.sbProgress = sbProgress;
        this.tvBack = tvBack;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
    }
}
