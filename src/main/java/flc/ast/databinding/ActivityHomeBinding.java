/*
 * Holds the launcher's views: the fragment container and the three tab labels. The subclass
 * supplies them, and the constructor stores each unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvTabChange;
    @NonNull
    public final TextView tvTabFolder;
    @NonNull
    public final TextView tvTabHome;

    /**
     * The tab parameters come in change, folder, home order, matching slots 2 to 4 of the
     * subclass.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tvTabChange, TextView tvTabFolder, TextView tvTabHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvTabChange = tvTabChange;
        this.tvTabFolder = tvTabFolder;
        this.tvTabHome = tvTabHome;
    }
}
