/*
 * Holds final references to an icon image, a selection image and two text views of one layout,
 * filled once through the constructor by a subclass that has found them in the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAppStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppSize;

    /**
     * Same four views as the manager variant, but the icon here is a plain ImageView.
     */
    public ItemRvAppStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAppIcon, ImageView ivSelect, TextView tvAppName, TextView tvAppSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppIcon = ivAppIcon;
        this.ivSelect = ivSelect;
        this.tvAppName = tvAppName;
        this.tvAppSize = tvAppSize;
    }
}
