/*
 * Holds the copy, delete, info and rename text views of the file edit popup layout as final
 * fields, set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileEditStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvRename;

    /**
     * Parameter order is the slot order used by the Impl: tvCopy at 1 through tvRename at 4.
     */
    public PopupFileEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCopy, TextView tvDelete, TextView tvInfo, TextView tvRename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvInfo = tvInfo;
        this.tvRename = tvRename;
    }
}
