package transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import flc.ast.popup.FileSendShowQrPopup;

/**
 * Redraws the send popup's QR code when the network changes, so that it carries the current address.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final FileSendShowQrPopup mPopup;

    public ConnectivityReceiver(FileSendShowQrPopup popup) {
        mPopup = popup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mPopup.setQrImage(mPopup.qrImageView);
    }
}
