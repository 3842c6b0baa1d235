/*
 * Holds four views of an inflated layout as final fields, assigned once through the constructor by
 * the generated subclass: an add TextView, a list, a no-data text and a title.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelfFolderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivAdd;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view argument maps to the field of the same name. The subclass passes 0 for
     * _localFieldCount.
     */
    public ActivitySelfFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivAdd, StkRecycleView rvList, TextView tvNoData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
