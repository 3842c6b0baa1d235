/*
 * Keeps final references to a ProgressBar and a TextView from one dialog layout. Both are assigned
 * once by the subclass constructor and never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Passes the binding component, root and local field count unchanged to ViewDataBinding.
     */
    public DialogProgressStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }
}
