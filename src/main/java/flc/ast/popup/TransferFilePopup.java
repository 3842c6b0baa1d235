/*
 * Offers five kinds of content to transfer from a bottom popup: apps, audio, video, pictures and
 * contacts. Each choice dismisses the popup. When a listener is set, it then casts the listener to
 * HomeTransferListener and calls its fragment: apps start AppActivity, and the rest call the
 * matching choose method.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.activity.AppActivity;
import flc.ast.databinding.PopupTransferFileBinding;
import flc.ast.fragment.HomeTransferListener;

import kuailian.huanji.kexinrui.R;

public class TransferFilePopup extends BottomPopupView {

    /**
     * If this is null, every item only dismisses the popup. Any other value must be a
     * HomeTransferListener, or the casts throw ClassCastException.
     */
    public TransferListener listener;

    public TransferFilePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_transfer_file;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupTransferFileBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Apps are the only choice that opens an activity, which is passed by class to the
                // fragment's startActivity.
                if (listener != null) {
                    ((HomeTransferListener) listener).fragment.startActivity(AppActivity.class);
                }
            }
        });
        binding.tvAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The audio, video, picture and contact choices differ only in which choose method
                // of the fragment runs.
                if (listener != null) {
                    ((HomeTransferListener) listener).fragment.chooseAudio();
                }
            }
        });
        binding.tvVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ((HomeTransferListener) listener).fragment.chooseVideo();
                }
            }
        });
        binding.tvPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ((HomeTransferListener) listener).fragment.choosePic();
                }
            }
        });
        binding.tvContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ((HomeTransferListener) listener).fragment.chooseContact();
                }
            }
        });
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    /**
     * This empty interface is used only as the listener type; the handlers rely on the
     * HomeTransferListener class.
     */
    public interface TransferListener {
    }
}
