/*
 * Holds three final TextView references (ivCheck, tvName and tvPath), passed in by a subclass
 * constructor along with the root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvSelfFolderStyleBinding extends ViewDataBinding {
    /**
     * Despite its name, ivCheck is typed as a TextView, so the view supplied for it must be one.
     */
    @NonNull
    public final TextView ivCheck;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;

    public ItemRvSelfFolderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivCheck, TextView tvName, TextView tvPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvName = tvName;
        this.tvPath = tvPath;
    }
}
