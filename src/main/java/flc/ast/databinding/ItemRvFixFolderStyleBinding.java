/*
 * Holds one final ImageView reference from a single-view layout, handed in by a subclass
 * constructor along with the root and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFixFolderStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFolder;

    public ItemRvFixFolderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFolder = ivFolder;
    }
}
