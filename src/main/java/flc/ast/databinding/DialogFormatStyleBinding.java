/*
 * Holds two views of an inflated layout as final fields, assigned once by the generated subclass:
 * an androidx RecyclerView and a title TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFormatStyleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFormat;
    @NonNull
    public final TextView tvTitle;

    /**
     * The RecyclerView comes first and the title second, matching subclass slots 1 and 2.
     */
    public DialogFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFormat, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFormat = rvFormat;
        this.tvTitle = tvTitle;
    }
}
