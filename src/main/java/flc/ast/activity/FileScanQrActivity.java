/*
 * A QR scan screen for receiving files, built on BaseReceiveScanQrActivity1. When the base class
 * hands over a scanned IP through goFileReceiveActivity, a ReceiverProgressDialog for that IP is
 * shown, and the activity finishes once the dialog reports accomplish. A failed scan does nothing.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.dialog.ReceiverProgressDialog;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void onScanResultFailure() {
    }

    @Override
    public void goFileReceiveActivity(String ip) {
        ShowReceiverDialog(ip);
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The viewfinder is looked up by the base class's id and checked for null before its label
        // is blanked.
        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            mViewfinderView.setLabelText("");
        }
        TextView textView = findViewById(R.id.tvBack);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void ShowReceiverDialog(String ip) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(this);
        // hasSuccess and serverIp are set before show so the dialog starts with the address to
        // receive from.
        dialog.hasSuccess = false;
        dialog.serverIp = ip;
        dialog.setListener(new ReceiverProgressDialog.ReceiveListener() {
            @Override
            public void accomplish() {
                finish();
            }
        });
        dialog.show();
    }
}
