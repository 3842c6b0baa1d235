/*
 * Gives typed, final access to three EditTexts, an ImageView and three TextViews of one dialog
 * layout, so callers can use them without searching the view tree. All seven references arrive
 * through the constructor and are never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogModifyPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvProblem;

    /**
     * Views are assigned in parameter order, and swapping two arguments of the same type, such as
     * two of the EditTexts, still compiles.
     */
    public DialogModifyPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, EditText etPassword, EditText etPasswordConfirm, ImageView ivBack, TextView tvCancel, TextView tvConfirm, TextView tvProblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.ivBack = ivBack;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvProblem = tvProblem;
    }
}
