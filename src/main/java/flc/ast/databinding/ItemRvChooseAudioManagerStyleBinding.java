/*
 * Holds final references to six views of one layout (play, select and more images plus duration,
 * name and size labels), supplied once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivSelect;
    /**
     * Filled from the view whose id is ivMore, not one named moreView; renaming either side needs
     * the id table changed too.
     */
    @NonNull
    public final ImageView moreView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    public ItemRvChooseAudioManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, ImageView ivSelect, ImageView moreView, TextView tvDuration, TextView tvName, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ivSelect = ivSelect;
        this.moreView = moreView;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
