/*
 * Keeps four TextViews of an inflated layout as final fields, assigned once by the generated
 * subclass constructor; they are named for a file's name, path, size and time.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFileInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * The four TextViews arrive in the order of subclass slots 1 to 4.
     */
    public DialogFileInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvPath, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
