/*
 * Progress dialog for an outgoing transfer that only listens: it never starts the send, but
 * attaches to the shared TransferableSendManager and mirrors the completed count on a progress
 * bar. While the transfer runs, ordinary dismiss calls are ignored and only back closes it. When
 * every item is done, it marks success, closes and calls the SendListener. On stop it detaches
 * both of its listeners from the manager.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.databinding.DialogProgressStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableSendManager.ISendListener {

    private SendListener listener;

    /**
     * Set only when the count completes; until then the overridden dismiss does nothing.
     */
    public boolean hasSuccess;

    public SendProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog even before the transfer ends, so a stalled transfer never keeps it up.
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The send manager outlives the dialog: it stops reporting to it once it is closed.
        TransferableSendManager.getInstance().setSendListener(null);
        TransferableSendManager.getInstance().setSendListener1(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvTitle.setText(R.string.file_transfer_text);
        TransferableSendManager transferableSendManager = TransferableSendManager.getInstance();
        transferableSendManager.setSendListener(this);
        transferableSendManager.setSendListener1(new TransferableSendManager.ISendListener1(){

            @Override
            public void onCompleteItem(Transferable transferable, boolean success) {

            }
        });
    }

    @Override
    public void onCompleteCount(int total, final int completeCount) {
        // The maximum is refreshed on every callback because this dialog gets no separate total.
        // With total 4, the bar moves 1/4, 2/4, 3/4, then finishes at 4/4.
        mDataBinding.progressBar.setMax(total);
        mDataBinding.progressBar.setProgress(completeCount);
        if (total == completeCount) {
            // This must be set before dismiss, which would otherwise be ignored.
            hasSuccess = true;
            dismiss();
            // onSuccess runs after the dialog has closed.
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public interface SendListener {
        void onSuccess();
    }
}
