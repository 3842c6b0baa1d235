// Stand-in for the maker's file-transfer class com.stark.file.transfer.base.BaseReceiveScanQrActivity1 (not served anywhere).
package com.stark.file.transfer.base;

import com.blankj.utilcode.util.RegexUtils;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;

/** Scan screen of the receiving phone: the QR code carries the sender's IPv4 address. */
public abstract class BaseReceiveScanQrActivity1 extends CaptureActivity {

    protected ViewfinderView mViewfinderView;

    public abstract void onScanResultFailure();

    public abstract void goFileReceiveActivity(String ip);

    @Override
    public boolean onScanResultCallback(Result result) {
        String text = result.getText();
        if (RegexUtils.isIP(text)) {
            goFileReceiveActivity(text);
        } else {
            onScanResultFailure();
        }
        return true;
    }
}
