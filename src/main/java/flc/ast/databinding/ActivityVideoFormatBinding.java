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
    public final RelativeLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final StkTextView h;
    @NonNull
    public final StandardGSYVideoPlayer i;

    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g, StkTextView h, StandardGSYVideoPlayer i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
