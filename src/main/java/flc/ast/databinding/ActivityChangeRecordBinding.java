/*
 * Holds non-null references to five views of a layout so callers can reach them: a
 * StkLinearLayout, a StkRecycleView and three TextViews. A subclass resolves the views and passes
 * them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityChangeRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkLinearLayout llClassify;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * The base ViewDataBinding is set up with the component, root and field count first, and then
     * each parameter is stored as given.
     */
    public ActivityChangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkLinearLayout llClassify, StkRecycleView rvList, TextView tvBack, TextView tvNotData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClassify = llClassify;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
        this.tvTitle = tvTitle;
    }
}
