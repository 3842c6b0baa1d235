/*
 * Abstract binding for a transfer-file popup that exposes five text views as public final fields.
 * A generated subclass supplies each view, and localFieldCount passes straight through to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class PopupTransferFileBinding extends ViewDataBinding {

    /**
     * The view parameters are in alphabetical order, not layout order, so the subclass must cast
     * and pass its bindings array entries to match.
     */
    public PopupTransferFileBinding(Object bindingComponent, View root, int localFieldCount, StkTextView tvApp, StkTextView tvAudio, StkTextView tvContact, StkTextView tvPic, StkTextView tvVideo) {
        super(bindingComponent, root, localFieldCount);
        this.tvApp = tvApp;
        this.tvAudio = tvAudio;
        this.tvContact = tvContact;
        this.tvPic = tvPic;
        this.tvVideo = tvVideo;
    }

    @NonNull
    public final StkTextView tvApp;
    @NonNull
    public final StkTextView tvAudio;
    @NonNull
    public final StkTextView tvContact;
    @NonNull
    public final StkTextView tvPic;
    @NonNull
    public final StkTextView tvVideo;
}
