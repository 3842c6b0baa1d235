/*
 * Holds non-null references to seven views of a layout for callers, including the tvSelectAll and
 * tvDelete text views and the StkTextView tvEdit. A subclass finds these views and hands them to
 * this constructor.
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

public abstract class ActivityAudioManagerBinding extends ViewDataBinding {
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
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Passes the component, root and local field count to ViewDataBinding before storing each
     * view. The subclass must pass its cast slots in exactly this parameter order.
     */
    public ActivityAudioManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvDelete, StkTextView tvEdit, TextView tvNotData, TextView tvSelectAll, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
    }
}
