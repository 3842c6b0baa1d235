/*
 * Holds eight views of an inflated layout as final fields: a LinearLayout, an StkRelativeLayout,
 * an StkRecycleView and five TextViews. The generated subclass fills them once from the views that
 * data binding finds under the root. No variables are bound, so the owning screen configures these
 * views directly through the fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicVideoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0. Each view argument is stored into the field of the same name.
     */
    public ActivityPicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvConfirm, TextView tvNotData, TextView tvSelectAll, TextView tvSend, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }
}
