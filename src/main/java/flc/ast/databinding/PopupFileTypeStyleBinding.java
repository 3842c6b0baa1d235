/*
 * Holds the ordinary and privacy text views of the file type popup layout as final fields, filled
 * once from slots 1 and 2 of the Impl's view array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileTypeStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOrdinary;
    @NonNull
    public final TextView tvPrivacy;

    public PopupFileTypeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOrdinary, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrdinary = tvOrdinary;
        this.tvPrivacy = tvPrivacy;
    }
}
