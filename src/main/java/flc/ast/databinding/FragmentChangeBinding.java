/*
 * Gives typed, final access to two FrameLayouts, two RelativeLayouts and two TextViews of one
 * fragment layout. The subclass constructor supplies every reference after locating it, and none
 * can be reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChangeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAudioFormat;
    @NonNull
    public final FrameLayout flPicFormat;
    /**
     * Typed as TextView, so only TextView methods are available through this field.
     */
    @NonNull
    public final TextView ivRecord;
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final RelativeLayout rlEv5Container;
    @NonNull
    public final TextView tvVideoFormat;

    /**
     * Arguments must follow the declared order, since the two FrameLayout parameters, or the two
     * RelativeLayout ones, could be swapped without a compile error.
     */
    public FragmentChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAudioFormat, FrameLayout flPicFormat, TextView ivRecord, RelativeLayout rlEv1Container, RelativeLayout rlEv5Container, TextView tvVideoFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAudioFormat = flAudioFormat;
        this.flPicFormat = flPicFormat;
        this.ivRecord = ivRecord;
        this.rlEv1Container = rlEv1Container;
        this.rlEv5Container = rlEv5Container;
        this.tvVideoFormat = tvVideoFormat;
    }
}
