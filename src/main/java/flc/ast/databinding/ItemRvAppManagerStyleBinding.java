/*
 * Holds final references to four views of one layout (two TextViews, an ImageView and a
 * RoundImageView), which a subclass constructor supplies after finding them, while ViewDataBinding
 * keeps the root and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvAppManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RoundImageView ivAppIcon;
    @NonNull
    public final TextView tvAppSize;

    /**
     * Argument order must match the slot order the subclass casts, or views land in the wrong
     * fields.
     */
    public ItemRvAppManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAppName, ImageView ivSelect, RoundImageView ivAppIcon, TextView tvAppSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppName = tvAppName;
        this.ivSelect = ivSelect;
        this.ivAppIcon = ivAppIcon;
        this.tvAppSize = tvAppSize;
    }
}
