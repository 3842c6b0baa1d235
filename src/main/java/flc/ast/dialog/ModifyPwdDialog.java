/*
 * Dialog that lets the user reset the stored password after answering the saved security question.
 * The question is read from SPUtil and shown; on confirm, the typed answer must equal the stored
 * answer, all three inputs must be non-empty, and the two password entries must match. Only then
 * are the password, question and answer written back and the dialog closed; each failure shows a
 * toast and leaves it open.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogModifyPwdStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class ModifyPwdDialog extends BaseEventDialog<DialogModifyPwdStyleBinding> implements View.OnClickListener {
    public ModifyPwdDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_modify_pwd_style;
    }

    @Override
    public void initContentView(View view) {
        // The question comes from the "problem" key, with an empty default when nothing is stored.
        mContentDataBinding.tvProblem.setText(SPUtil.getString(getContext(), "problem", ""));
        mContentDataBinding.ivBack.setVisibility(View.INVISIBLE);
        mContentDataBinding.tvProblem.setSelected(true);
        mContentDataBinding.tvConfirm.setOnClickListener(this);
        mContentDataBinding.ivBack.setOnClickListener(this);
        mContentDataBinding.tvCancel.setOnClickListener(this);
    }
  
    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps so one confirm cannot save twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The answer is checked first; if none is stored and the field is empty, both are
                // "" and pass here, then the empty check below rejects them.
                if (mContentDataBinding.etAnswer.getText().toString().trim().equals(SPUtil.getString(getContext(), "answer", ""))) {
                    if (TextUtils.isEmpty(mContentDataBinding.etPassword.getText().toString().trim()) || TextUtils.isEmpty(mContentDataBinding.etPasswordConfirm.getText().toString().trim()) ||
                            TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                        ToastUtils.showShort(R.string.no_input_tips);
                        return;
                    }
                    // Passwords are compared after trimming, so "abc " and "abc" count as equal.
                    if (mContentDataBinding.etPassword.getText().toString().trim().equals(mContentDataBinding.etPasswordConfirm.getText().toString().trim())) {
                        SPUtil.putString(getContext(), "password", mContentDataBinding.etPassword.getText().toString().trim());
                        // The question is written back unchanged, since it was read from storage
                        // and the view only shows it.
                        SPUtil.putString(getContext(), "problem", mContentDataBinding.tvProblem.getText().toString().trim());
                        SPUtil.putString(getContext(), "answer", mContentDataBinding.etAnswer.getText().toString().trim());
                        ToastUtils.showShort(R.string.password_modify_success_tips);
                    } else {
                        ToastUtils.showShort(R.string.pwd_no_equals_tips);
                        return;
                    }
                } else {
                    ToastUtils.showShort(R.string.answer_err_tips);
                    return;
                }
                // Reached only on success; every failed check returns above and keeps the dialog
                // open.
                dismiss();
                break;
        }
    }
}
