/*
 * Displays a QR code of the device's local IP address and starts the sending side of a file
 * transfer. onCreate fills the hint with the device model, draws the code, registers a
 * connectivity receiver, asks TransferableSendManager to open a server socket and starts a
 * QrServerTask. onDismiss unregisters the receiver. The popup passes itself to
 * ConnectivityReceiver, SendPopupListener and QrServerTask, and those objects can read its public
 * fields.
 */
package flc.ast.popup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.databinding.PopupSendShowQrStyleBinding;
import flc.ast.dialog.SendProgressDialog;

import java.net.ServerSocket;

import kuailian.huanji.kexinrui.R;

import com.king.zxing.util.CodeUtils;
import transfer.ConnectivityReceiver;
import transfer.QrServerTask;
import transfer.SendPopupListener;

import stark.common.basic.utils.RxUtil;

public class FileSendShowQrPopup extends CenterPopupView {

    public static final int defaultCode = 0;
    /**
     * This view stays public after onCreate, as do networkReceiver and serverSocket, so objects
     * handed this popup can reach them.
     */
    public ImageView qrImageView;
    public BroadcastReceiver networkReceiver;
    public ServerSocket serverSocket;

    public FileSendShowQrPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_send_show_qr_style;
    }

    @Override
    public int getMaxWidth() {
        // The width is the screen width less 16 dp. For example, a 1080 px screen at density 3
        // gives 1080 - 48 = 1032 px, and getPopupWidth returns the same value.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupSendShowQrStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        // The regex \\s* strips all whitespace from the model, so "Model X 2" becomes "ModelX2". A
        // null model appends nothing.
        binding.hintText.setText(getContext().getString(R.string.my_sevice_hint) + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        long sTotalSize = (long) (TransferableSendManager.getInstance().getTransferableTotalSize() / (1024 * 1024 * 22.5));
        if (sTotalSize == 0) {
            TransferableSendManager.getInstance().getTransferableTotalSize();
        }
        qrImageView = binding.qrImage;
        setQrImage(qrImageView);
        // The null check registers the receiver at most once while the popup is shown; onDismiss
        // unregisters it.
        if (networkReceiver == null) {
            networkReceiver = new ConnectivityReceiver(this);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(networkReceiver, intentFilter);
        }
        // When the first client connects, a SendProgressDialog is opened whose listener wraps this
        // popup.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                SendProgressDialog sendProgressDialog = new SendProgressDialog(getContext());
                sendProgressDialog.setListener(new SendPopupListener(FileSendShowQrPopup.this));
                sendProgressDialog.show();
            }
        });
        RxUtil.create(new QrServerTask(this));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        getContext().unregisterReceiver(networkReceiver);
        // Clearing the field lets a later onCreate pass the null check and register a new
        // receiver.
        networkReceiver = null;
    }

    public final void setQrImage(ImageView qrImageView) {
        // The code is 300 dp square, which is 900 px at density 3. An empty address is encoded as
        // "invalid_ip", so a bitmap is still drawn.
        int qrSize = SizeUtils.dp2px(300.0F);
        String localIp = getIp();
        if (TextUtils.isEmpty(localIp)) localIp = "invalid_ip";
        qrImageView.setImageBitmap(CodeUtils.createQRCode(localIp, qrSize));
    }

    private String getIp() {
        // Starts from the IPv4 address. A non-empty Wi-Fi address that begins with "192" replaces
        // it. If getIpAddressByWifi throws, the IPv4 address is kept.
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String wifiAddress = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(wifiAddress) && wifiAddress.startsWith("192")) {
                ip = wifiAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }
}
