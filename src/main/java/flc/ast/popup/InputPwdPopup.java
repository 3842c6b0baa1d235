/*
 * Collects a 6-digit password through a PassWordLayout and compares it with the value stored under
 * "password". Each change to the entered text runs the change listener, which either resets the
 * hint, submits on a match or turns the hint and digits red. The forget action dismisses the
 * popup, calls onReset and then empties the cells and restores the default hint.
 */
package flc.ast.popup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.databinding.DialogInputPwdStyleBinding;
import flc.ast.view.PassWordLayout;

import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.utils.SPUtil;
import widget.PassWordCell;

public class InputPwdPopup extends CenterPopupView {

    /**
     * This must be set before a full matching password is typed, because onSubmit is called
     * without a null check. Only the forget action checks it for null.
     */
    public InputPwdListener listener;

    public InputPwdPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_input_pwd_style;
    }


    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogInputPwdStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvForget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // onReset runs before the cells are emptied, and the clearing happens only
                    // when a listener is set.
                    listener.onReset();
                    // Clear every entered digit from the password cells.
                    PassWordLayout passLayout = binding.passLayout;
                    List<String> passList = passLayout.passList;
                    if (passList != null) {
                        // The loop walks from passList.size() down to 0. Indices above 0 are
                        // cleared through updateCell, and the first cell is reset and redrawn as a
                        // child view. With 3 digits entered, updateCell runs for 3, 2 and 1, then
                        // cell 0 is reset.
                        for (int index = passList.size(); index >= 0; index--) {
                            if (index > 0) {
                                passLayout.updateCell(index, false, "");
                            } else if (index == 0) {
                                PassWordCell cell = (PassWordCell) passLayout.getChildAt(index);
                                if (cell != null) {
                                    cell.setmPassText("");
                                    cell.redraw();
                                }
                            }
                        }
                        // The entered digits and the count are reset only after the cells are
                        // blanked.
                        passLayout.passList.clear();
                        passLayout.inputCount = 0;
                    }
                    binding.tvHint.setTextColor(Color.parseColor("#000000"));
                    binding.passLayout.setmTxtInputColor(Color.parseColor("#5D56E8"));
                    binding.tvHint.setText(R.string.input_6_password_hint);
                }
            }
        });
        binding.passLayout.setPwdChangeListener(new PassWordLayout.PwdChangeListener() {
            @Override
            public void onPwdChange(String content) {
                // Any length other than 6 restores the black hint and #5D56E8 input colour. A full
                // 6-digit entry is checked against the stored password.
                if (content.length() != 6) {
                    binding.tvHint.setTextColor(Color.parseColor("#000000"));
                    binding.passLayout.setmTxtInputColor(Color.parseColor("#5D56E8"));
                    binding.tvHint.setText(R.string.input_6_password_hint);
                } else if (content.equals(SPUtil.getString(getContext(), "password", ""))) {
                    dismiss();
                    listener.onSubmit();
                } else {
                    binding.tvHint.setTextColor(Color.parseColor("#FF0000"));
                    binding.passLayout.setmTxtInputColor(Color.parseColor("#FF0000"));
                    binding.tvHint.setText(R.string.pwd_no_equals_tips);
                }
            }
        });
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    public interface InputPwdListener {
        void onReset();

        void onSubmit();
    }
}
