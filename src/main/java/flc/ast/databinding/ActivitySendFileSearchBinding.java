/*
 * Exposes eight views of an inflated layout as final fields: an EditText, two TextViews named as
 * icons, a RelativeLayout, an StkRecycleView and three more TextViews. They are assigned once by
 * the generated subclass from the views that data binding found. No data is bound, so the owning
 * screen reads input and sets up the list through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySendFileSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchContent;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView ivSearch;
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSend;

    /**
     * The argument order matches the subclass casts of slots 1 to 8. Each view is stored into the
     * field of the same name.
     */
    public ActivitySendFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchContent, TextView ivBack, TextView ivSearch, RelativeLayout rlEv1Container, StkRecycleView rvList, TextView tvNotData, TextView tvSelectAll, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchContent = etSearchContent;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.rlEv1Container = rlEv1Container;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
    }
}
