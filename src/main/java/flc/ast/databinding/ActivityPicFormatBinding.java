/*
 * Holds the picture format screen's views: the change-picture text, the preview image, a
 * container, the option list, the back text and the start view. The implementing subclass passes
 * them in, and the constructor stores each as given in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicFormatBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivChangePic;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final StkTextView tvStart;

    /**
     * The parameter order fixes which view fills which field, so it must stay in step with the
     * subclass that calls it.
     */
    public ActivityPicFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivChangePic, ImageView ivImg, RelativeLayout rlEv1Container, StkRecycleView rvList, TextView tvBack, StkTextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangePic = ivChangePic;
        this.ivImg = ivImg;
        this.rlEv1Container = rlEv1Container;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvStart = tvStart;
    }
}
