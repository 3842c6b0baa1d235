/*
 * Lets the user pick an ordinary or a private folder from a bottom popup. It then asks the
 * fragment to show its folder-name popup with false or true to match the choice.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.databinding.PopupFileTypeStyleBinding;
import flc.ast.fragment.FolderFragmentTypeListener;

import kuailian.huanji.kexinrui.R;

public class SelFolderTypePopup extends BottomPopupView {

    /**
     * If this is left null, either choice only dismisses the popup. Otherwise it must be a
     * FolderFragmentTypeListener, because both handlers cast it to reach its fragment.
     */
    public FolderTypeListener listener;

    public SelFolderTypePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_type_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupFileTypeStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvOrdinary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both handlers dismiss first, and the boolean passed to showFolderNamePopup is
                // the only difference between them.
                if (listener != null) {
                    ((FolderFragmentTypeListener) listener).fragment.showFolderNamePopup(false);
                }
            }
        });
        binding.tvPrivacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ((FolderFragmentTypeListener) listener).fragment.showFolderNamePopup(true);
                }
            }
        });
    }

    public void setListener(FolderTypeListener listener) {
        this.listener = listener;
    }

    public interface FolderTypeListener {
    }
}
