/*
 * Carries final references to a play image, a selection image and a name label of one layout,
 * which a subclass passes in after mapping them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAudioStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters follow the slot order 1 to 3 used by the subclass.
     */
    public ItemRvAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, ImageView ivSelect, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }
}
