/*
 * Holds the single name text view of a tab row layout as a final field, so callers reach it
 * without looking it up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    public ItemRvTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
}
