/*
 * Holds final references to ten views of one layout (two LinearLayouts, two ImageViews and six
 * TextViews), all set once from the constructor and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChangeRecordStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout audioLayout;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout mediaLayout;
    @NonNull
    public final TextView tvAudioDuration;
    @NonNull
    public final TextView tvAudioName;
    @NonNull
    public final TextView tvAudioSize;
    @NonNull
    public final TextView tvMediaName;
    @NonNull
    public final TextView tvMediaSize;
    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Parameters are in the same order as slots 1 to 10 that the subclass casts. Six TextViews
     * share one type, so swapping two of them would compile but put text in the wrong view.
     */
    public ItemRvChangeRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout audioLayout, ImageView ivCover, ImageView ivPlay, LinearLayout mediaLayout, TextView tvAudioDuration, TextView tvAudioName, TextView tvAudioSize, TextView tvMediaName, TextView tvMediaSize, TextView tvVideoDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioLayout = audioLayout;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.mediaLayout = mediaLayout;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioName = tvAudioName;
        this.tvAudioSize = tvAudioSize;
        this.tvMediaName = tvMediaName;
        this.tvMediaSize = tvMediaSize;
        this.tvVideoDuration = tvVideoDuration;
    }
}
