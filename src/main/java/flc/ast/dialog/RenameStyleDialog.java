/*
 * Bottom sheet that asks for a new file name and hands the trimmed text to a RenameListener. An
 * optional suffix is shown beside the input. Cancel just closes; confirm either reports the name
 * or shows a toast when it is blank.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogInputNameStyle1Binding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;

public class RenameStyleDialog extends BaseSmartDialog<DialogInputNameStyle1Binding> implements View.OnClickListener {
    private RenameListener listener;
    /**
     * Read only in initView, so it must be set before the view is created; null or empty keeps the
     * layout's own text.
     */
    public String suffix;

    public RenameStyleDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_name_style1;
    }

    @Override
    public void initView(View view) {
        if (!TextUtils.isEmpty(suffix)) {
            mDataBinding.tvSuffix.setText(suffix);
        }

        mDataBinding.etName.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvConfirm) {
            // Whitespace-only input counts as empty: "  " trims to "" and shows the toast.
            if (!TextUtils.isEmpty(mDataBinding.etName.getText().toString().trim())) {
                // Without a listener, a valid confirm does nothing and the dialog stays open.
                if (listener != null) {
                    // The dialog is already closed when the listener receives the name.
                    dismiss();
                    listener.renameFile(mDataBinding.etName.getText().toString().trim());
                }
            } else {
                ToastUtils.showShort(getContext().getString(R.string.please_input_file_name));
            }
        }
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void renameFile(String name);
    }
}
