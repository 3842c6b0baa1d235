/*
 * Holds the delete, privacy and rename text views of the folder edit popup layout as final fields,
 * set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFolderEditStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRename;

    /**
     * Argument order matches the Impl's slots 1 to 3: tvDelete, tvPrivacy, tvRename.
     */
    public PopupFolderEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvPrivacy, TextView tvRename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvPrivacy = tvPrivacy;
        this.tvRename = tvRename;
    }
}
