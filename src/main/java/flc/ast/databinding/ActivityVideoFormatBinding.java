/*
 * Holds nine views of an inflated layout as final fields: a RelativeLayout, six TextViews, an
 * StkTextView and a StandardGSYVideoPlayer from the GSYVideoPlayer library. The generated subclass
 * assigns them once from the views that data binding found. No data is bound, so the owning screen
 * drives the player and fills the texts directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCodeRate;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvFrameRate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvResolute;
    @NonNull
    public final StkTextView tvStart;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Views arrive in the order of subclass slots 1 to 9, with the video player last. Each is
     * stored into the field of the same name.
     */
    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlEv1Container, TextView tvBack, TextView tvCodeRate, TextView tvFormat, TextView tvFrameRate, TextView tvName, TextView tvResolute, StkTextView tvStart, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEv1Container = rlEv1Container;
        this.tvBack = tvBack;
        this.tvCodeRate = tvCodeRate;
        this.tvFormat = tvFormat;
        this.tvFrameRate = tvFrameRate;
        this.tvName = tvName;
        this.tvResolute = tvResolute;
        this.tvStart = tvStart;
        this.videoPlayer = videoPlayer;
    }
}
