/*
 * Bottom dialog that sets a password together with a security question and answer, saving all
 * three to shared preferences through SPUtil. Four question strings are loaded when the content is
 * built, and the first one is shown. The change icon swaps in a random question. Confirm validates
 * the inputs, then writes the password, the question currently displayed and the answer, closes
 * the dialog and calls the PwdListener.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetPwdStyleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class SetPwdDialog extends BaseEventDialog<DialogSetPwdStyleBinding> implements View.OnClickListener {

    private PwdListener listener;
    /**
     * Holds the four security questions, filled once in initContentView; indexes 0 to 3 are the
     * only valid picks.
     */
    private List<String> questions;

    public SetPwdDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initContentView(View view) {
        questions = new ArrayList<>();
        // Must run before the get(0) below, which would throw on an empty list.
        getQues();
        mContentDataBinding.tvProblem.setText(questions.get(0));
        mContentDataBinding.tvProblem.setSelected(true);

        mContentDataBinding.tvConfirm.setOnClickListener(this);
        mContentDataBinding.ivChange.setOnClickListener(this);
        mContentDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_set_pwd_style;
    }

    private void getQues() {
        questions.add(getContext().getString(R.string.question_1));
        questions.add(getContext().getString(R.string.question_2));
        questions.add(getContext().getString(R.string.question_3));
        questions.add(getContext().getString(R.string.question_4));
    }


    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so a quick double tap on
        // confirm is handled only once.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivChange) {
            // nextInt(4) yields 0 to 3, matching the four questions. It can return the question
            // already shown, so a tap may change nothing.
            int random = new Random().nextInt(4);
            mContentDataBinding.tvProblem.setText(questions.get(random));
        } else if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvConfirm) {
            // All three fields must be non-blank after trimming; any blank field gives the
            // no_input toast before the passwords are compared.
            if (!TextUtils.isEmpty(mContentDataBinding.etPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(mContentDataBinding.etPasswordConfirm.getText().toString().trim()) &&
                !TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                // The comparison uses trimmed text, so "1234 " and "1234" match, while "1234" and
                // "1235" give the mismatch toast.
                if (mContentDataBinding.etPassword.getText().toString().trim().equals(mContentDataBinding.etPasswordConfirm.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                        SPUtil.putString(getContext(), "password", mContentDataBinding.etPassword.getText().toString().trim());
                        // The question saved is whatever tvProblem shows at confirm time, so it
                        // follows the last random change.
                        SPUtil.putString(getContext(), "problem", mContentDataBinding.tvProblem.getText().toString().trim());
                        SPUtil.putString(getContext(), "answer", mContentDataBinding.etAnswer.getText().toString().trim());
                        ToastUtils.showShort(R.string.password_set_success_tips);
                        // The dialog closes before the listener hears of success.
                        dismiss();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        ToastUtils.showShort(R.string.password_not_empty_tips);
                    }
                } else {
                    ToastUtils.showShort(R.string.pwd_no_equals_tips);
                }
            } else {
                ToastUtils.showShort(R.string.no_input_tips);
            }
        }
    }

    public void setListener(PwdListener listener) {
        this.listener = listener;
    }

    public interface PwdListener {
        void onSuccess();
    }
}
