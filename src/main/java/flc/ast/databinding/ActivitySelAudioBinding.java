package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAudioBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView recycleView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final StkTextView stkTextView;
    @NonNull
    public final TextView textView;

    public ActivitySelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView recycleView, TextView secondTextView, StkTextView stkTextView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.secondTextView = secondTextView;
        this.stkTextView = stkTextView;
        this.textView = textView;
    }
}
