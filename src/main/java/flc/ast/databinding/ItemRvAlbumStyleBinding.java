/*
 * Holds final references to two ImageViews and a TextView of one layout, supplied once by the
 * subclass constructor after it locates them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAlbumStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvDuration;

    /**
     * ivImage and ivSelect share a type, so swapping those two arguments would still compile.
     */
    public ItemRvAlbumStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivSelect, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.tvDuration = tvDuration;
    }
}
