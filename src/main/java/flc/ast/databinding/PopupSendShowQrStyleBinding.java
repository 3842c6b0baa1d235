/*
 * Holds the QR image view and hint text view of a show-QR popup layout as final fields, set once
 * in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSendShowQrStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView hintText;

    /**
     * Callers must pass the ImageView first, then the TextView.
     */
    public PopupSendShowQrStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qrImage, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.hintText = hintText;
    }
}
