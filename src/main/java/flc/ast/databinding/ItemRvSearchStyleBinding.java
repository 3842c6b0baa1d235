/*
 * Holds final references to twelve views of one layout (two LinearLayouts, four ImageViews and six
 * TextViews), all fixed at construction. A subclass finds the views, then passes them in the
 * parameter order below together with the root, binding component and local field count, which go
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvSearchStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout audioContainer;
    @NonNull
    public final ImageView audioSelectView;
    /**
     * Fed from the view with id ivPlay in the subclass table, not from an id matching this field's
     * name.
     */
    @NonNull
    public final ImageView ivAudioPlay;
    @NonNull
    public final ImageView ivMediaCover;
    @NonNull
    public final LinearLayout mediaContainer;
    @NonNull
    public final ImageView mediaSelectView;
    @NonNull
    public final TextView tvAudioDuration;
    @NonNull
    public final TextView tvAudioName;
    @NonNull
    public final TextView tvAudioSize;
    @NonNull
    public final TextView tvMediaDuration;
    @NonNull
    public final TextView tvMediaName;
    @NonNull
    public final TextView tvMediaSize;

    /**
     * Several parameters share a type, so the compiler cannot catch two swapped ImageViews or
     * TextViews; the order must match slots 1 to 12.
     */
    public ItemRvSearchStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout audioContainer, ImageView audioSelectView, ImageView ivAudioPlay, ImageView ivMediaCover, LinearLayout mediaContainer, ImageView mediaSelectView, TextView tvAudioDuration, TextView tvAudioName, TextView tvAudioSize, TextView tvMediaDuration, TextView tvMediaName, TextView tvMediaSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioContainer = audioContainer;
        this.audioSelectView = audioSelectView;
        this.ivAudioPlay = ivAudioPlay;
        this.ivMediaCover = ivMediaCover;
        this.mediaContainer = mediaContainer;
        this.mediaSelectView = mediaSelectView;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioName = tvAudioName;
        this.tvAudioSize = tvAudioSize;
        this.tvMediaDuration = tvMediaDuration;
        this.tvMediaName = tvMediaName;
        this.tvMediaSize = tvMediaSize;
    }
}
