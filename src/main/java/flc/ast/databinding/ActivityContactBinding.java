/*
 * Holds typed view references for the contact list screen: the list and the no-data, select-all,
 * selected-hint and title texts. The subclass finds them in the layout and hands them to the
 * constructor, which stores them unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectedHint;
    @NonNull
    public final TextView tvTitle;

    /**
     * The superclass call must come first, as Java requires, before any field is assigned.
     */
    public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvList, TextView tvNotData, TextView tvSelectAll, TextView tvSelectedHint, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectedHint = tvSelectedHint;
        this.tvTitle = tvTitle;
    }
}
