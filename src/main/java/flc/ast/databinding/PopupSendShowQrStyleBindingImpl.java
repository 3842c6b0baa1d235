/*
 * Binds a popup layout that holds a name text and a QR code image to the fields of
 * PopupSendShowQrStyleBinding. The public constructor collects the views through viewIdMap and
 * passes them to the superclass, then invalidateAll schedules a rebind. The layout has no
 * variables, so setVariable stores nothing, and binding only tracks one dirty flag that
 * executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.container.StkLinearLayout;

public class PopupSendShowQrStyleBindingImpl extends PopupSendShowQrStyleBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is a slot in the bindings array built by mapBindings; slot 0 is kept for the
        // root layout.
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.iv_qr_code, 2);
    }

    public PopupSendShowQrStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // bindings: [0] root layout, [1] name text, [2] QR code image
    private PopupSendShowQrStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit, so hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply to the views; clearing the flag ends the pending
            // state.
            dirtyFlags = 0;
        }
    }
}
