/*
 * Binds the transfer-file popup layout to the five text fields of PopupTransferFileBinding. The
 * public constructor gathers views through viewIdMap into a bindings array, and the private
 * constructor hands them to the superclass in its parameter order. The layout declares no
 * variables, so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.StkTextView;

public class PopupTransferFileBindingImpl extends PopupTransferFileBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvPic, 1);
        viewIdMap.put(R.id.tvVideo, 2);
        viewIdMap.put(R.id.tvAudio, 3);
        viewIdMap.put(R.id.tvApp, 4);
        // Values are slots in the bindings array, in layout order; slot 0 is the root.
        viewIdMap.put(R.id.tvContact, 5);
    }

    public PopupTransferFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // bindings: [0] root layout, [1] pic, [2] video, [3] audio, [4] app, [5] contact
    private PopupTransferFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass's alphabetical parameters; for example, tvPic
        // sits in slot 1 but is the fourth argument, and tvApp in slot 4 comes first.
        super(bindingComponent, root, 0, (StkTextView) bindings[4], (StkTextView) bindings[3], (StkTextView) bindings[5],
                (StkTextView) bindings[1], (StkTextView) bindings[2]);
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit covers the whole layout, since nothing in it is bound to data.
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
            // Nothing is bound to data, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }
}
