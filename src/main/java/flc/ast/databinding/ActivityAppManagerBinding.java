/*
 * Holds non-null references to six views of a layout so callers can reach them directly. Finding
 * those views is left to the subclass, which passes them into this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final StkTextView tvEdit;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores the views
     * it is given. The argument order must match the order in which the subclass passes its cast
     * slots.
     */
    public ActivityAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvDelete, StkTextView tvEdit, TextView tvNotData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvNotData = tvNotData;
        this.tvTitle = tvTitle;
    }
}
