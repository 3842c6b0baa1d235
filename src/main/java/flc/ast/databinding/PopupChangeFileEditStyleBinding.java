/*
 * Holds the delete and share text views of the change-file edit popup layout as final fields, set
 * once by the constructor, so callers reach them without id lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupChangeFileEditStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvShare;

    public PopupChangeFileEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
    }
}
