// Stand-in for the device's camera: zxing-lite's CameraScan hands each decoded QR code to the screen this way.
package host;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;

/** Used by tests and the start launcher only. */
public class CameraStandIn {

    /** The camera "sees" a QR code whose decoded text is {@code text}. */
    public static void scan(CaptureActivity screen, String text) {
        screen.onScanResultCallback(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }
}
