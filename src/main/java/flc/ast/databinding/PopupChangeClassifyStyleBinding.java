/*
 * Holds the one option RecyclerView of the change-classify popup layout as a final field, assigned
 * once by the constructor from slot 1 of the Impl's view array.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupChangeClassifyStyleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvOption;

    public PopupChangeClassifyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOption = rvOption;
    }
}
