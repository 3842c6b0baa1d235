package transfer;

import com.blankj.utilcode.util.CloseUtils;

import flc.ast.dialog.SendProgressDialog;
import flc.ast.popup.FileSendShowQrPopup;

/**
 * When sending completes: stops the send server and closes the QR popup.
 */
public class SendPopupListener implements SendProgressDialog.SendListener {
    private final FileSendShowQrPopup mPopup;

    public SendPopupListener(FileSendShowQrPopup popup) {
        mPopup = popup;
    }

    @Override
    public void onSuccess() {
        CloseUtils.closeIOQuietly(mPopup.serverSocket);
        mPopup.dismiss();
    }
}
