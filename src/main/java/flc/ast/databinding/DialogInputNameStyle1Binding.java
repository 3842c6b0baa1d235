/*
 * Exposes typed, final handles to an EditText and three TextViews of one dialog layout, so callers
 * reach those views without searching the view tree. The subclass constructor supplies all four,
 * and they stay fixed for the binding's lifetime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputNameStyle1Binding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvSuffix;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the four views are stored
     * exactly in parameter order.
     */
    public DialogInputNameStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, TextView tvCancel, TextView tvConfirm, TextView tvSuffix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvSuffix = tvSuffix;
    }
}
