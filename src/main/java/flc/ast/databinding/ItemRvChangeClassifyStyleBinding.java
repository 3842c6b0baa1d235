/*
 * Keeps final references to a LinearLayout container and a TextView from the same layout, set once
 * by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChangeClassifyStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout classifyLayout;
    @NonNull
    public final TextView tvClassify;

    /**
     * localFieldCount is forwarded untouched; the subclass shown passes 0.
     */
    public ItemRvChangeClassifyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout classifyLayout, TextView tvClassify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyLayout = classifyLayout;
        this.tvClassify = tvClassify;
    }
}
