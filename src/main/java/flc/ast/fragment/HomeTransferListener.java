package flc.ast.fragment;

import flc.ast.popup.TransferFilePopup;

/** What TransferFilePopup casts its listener to: it calls the transfer tab's choose methods. */
public class HomeTransferListener implements TransferFilePopup.TransferListener {
    public HomeFragment fragment;

    public HomeTransferListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
