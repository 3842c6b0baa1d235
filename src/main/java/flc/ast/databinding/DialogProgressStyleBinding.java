package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar a;
    @NonNull
    public final TextView b;

    public DialogProgressStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar a, TextView b) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
    }
}
