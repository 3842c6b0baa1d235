/*
 * Holds the audio-list screen's views: the list and the no-data, select-all, send and title text
 * views. The implementing subclass passes the views it finds, and the constructor keeps them as
 * given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvAudio;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in the order of the subclass's binding array; reordering either side would put
     * a view into the wrong field.
     */
    public ActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvAudio, TextView tvNoData, TextView tvSelectAll, TextView tvSend, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAudio = rvAudio;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }
}
