/*
 * Holds final handles to three EditTexts and four TextViews of one dialog layout, assigned once
 * through the constructor. The field ivChange is typed as TextView, so code using it gets only
 * TextView methods.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSetPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final TextView ivChange;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvProblem;

    /**
     * View arguments are stored in parameter order. The four TextView parameters share one type,
     * so swapping any of them still compiles.
     */
    public DialogSetPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, EditText etPassword, EditText etPasswordConfirm, TextView ivChange, TextView tvCancel, TextView tvConfirm, TextView tvProblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.ivChange = ivChange;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvProblem = tvProblem;
    }
}
