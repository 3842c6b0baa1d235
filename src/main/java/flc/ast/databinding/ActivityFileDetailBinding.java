/*
 * Holds the file detail screen's views: an image view, the back, delete and share texts, and a
 * video player. The subclass passes these in after finding them, and the constructor stores each
 * as given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityFileDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The video player arrives last, matching slot 5 of the subclass's binding array.
     */
    public ActivityFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, TextView tvBack, TextView tvDelete, TextView tvShare, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvBack = tvBack;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.videoPlayer = videoPlayer;
    }
}
