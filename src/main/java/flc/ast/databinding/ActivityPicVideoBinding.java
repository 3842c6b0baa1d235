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
    public final LinearLayout a;
    @NonNull
    public final StkRelativeLayout b;
    @NonNull
    public final StkRecycleView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;

    public ActivityPicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout a, StkRelativeLayout b, StkRecycleView c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
