/*
 * Wraps a fragment layout whose root is a LinearLayout and exposes six child views through the
 * base class. mapBindings fills a seven-slot array, the private constructor casts each slot into
 * place, and the root is then tagged with this binding. The only runtime state is the dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

public class FragmentChangeBindingImpl extends FragmentChangeBinding {

    /**
     * Lookup table from resource id to array slot, read by mapBindings. Slots 1 to 6 feed the six
     * base-class parameters in order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAudioFormat, 1);
        sViewsWithIds.put(R.id.flPicFormat, 2);
        sViewsWithIds.put(R.id.ivRecord, 3);
        sViewsWithIds.put(R.id.rlEv1Container, 4);
        sViewsWithIds.put(R.id.rlEv5Container, 5);
        sViewsWithIds.put(R.id.tvVideoFormat, 6);
    }

    public long mDirtyFlags = -1;

    public FragmentChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root slot plus six ids. A smaller count would make the array too short for the
        // cast at index 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it, which asks the base class
     * to schedule executeBindings rather than run it on the spot.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
