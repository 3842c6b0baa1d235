/*
 * Produces the binding for a FrameLayout root with one TextView. mapBindings uses the id table to
 * place R.id.tvFormat at index 1, the constructor hands that view to the base class, and the root
 * is tagged with this binding. Afterwards the lock-guarded dirty flag is the only state, and no
 * view is ever written to.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

public class ItemRvImgFormatStyleBindingImpl extends ItemRvImgFormatStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFormat, 1);
    }

    public long mDirtyFlags = -1;

    public ItemRvImgFormatStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRvImgFormatStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A non-TextView at that id or a non-FrameLayout root would make these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
            // Non-zero means a rebind was requested but executeBindings has not yet cleared the
            // flag.
            return mDirtyFlags != 0;
        }
    }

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
