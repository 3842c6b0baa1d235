/*
 * Holds final references to a PassWordLayout and two TextViews from one dialog layout, so callers
 * can use them without lookups. The subclass constructor supplies all three once, and they never
 * change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PassWordLayout;

public abstract class DialogInputPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final PassWordLayout passLayout;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvHint;

    public DialogInputPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, PassWordLayout passLayout, TextView tvForget, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passLayout = passLayout;
        this.tvForget = tvForget;
        this.tvHint = tvHint;
    }
}
