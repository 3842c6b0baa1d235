/*
 * Exposes the local file screen's views: the copy and no-data texts, a container, the file list,
 * and the back and move-address texts. The subclass passes them in and the constructor stores them
 * as given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLocalFileBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final TextView ivNoData;
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final StkRecycleView rvFile;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvMoveAddress;

    /**
     * The order must match the subclass's casts; a view passed in the wrong position lands in the
     * wrong field.
     */
    public ActivityLocalFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivCopy, TextView ivNoData, RelativeLayout rlEv1Container, StkRecycleView rvFile, TextView tvBack, TextView tvMoveAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCopy = ivCopy;
        this.ivNoData = ivNoData;
        this.rlEv1Container = rlEv1Container;
        this.rvFile = rvFile;
        this.tvBack = tvBack;
        this.tvMoveAddress = tvMoveAddress;
    }
}
