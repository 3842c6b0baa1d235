package transfer;

import com.stark.file.transfer.core.TransferableSendManager;

import java.net.ServerSocket;

import flc.ast.popup.FileSendShowQrPopup;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Waits in the background until the send server listens, then hands its socket to the popup and redraws the
 * QR code, so that the address shown is served.
 */
public class QrServerTask implements RxUtil.Callback<ServerSocket> {
    private final FileSendShowQrPopup mPopup;

    public QrServerTask(FileSendShowQrPopup popup) {
        mPopup = popup;
    }

    @Override
    public void doBackground(ObservableEmitter<ServerSocket> emitter) {
        try {
            // at most 5 s: a server that cannot bind never comes
            for (int i = 0; i < 100; i++) {
                ServerSocket serverSocket = TransferableSendManager.getInstance().getServerSocket();
                if (serverSocket != null) {
                    emitter.onNext(serverSocket);
                    return;
                }
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            // the popup went away
        }
    }

    @Override
    public void accept(ServerSocket serverSocket) {
        mPopup.serverSocket = serverSocket;
        mPopup.setQrImage(mPopup.qrImageView);
    }
}
