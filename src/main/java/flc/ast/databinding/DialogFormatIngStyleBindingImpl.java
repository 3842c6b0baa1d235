/*
 * Connects an inflated layout, rooted at a LinearLayout, to the three fields of
 * DialogFormatIngStyleBinding. mapBindings fills a four-slot array using sViewsWithIds. The
 * private constructor casts slots 1 to 3 into the base class, tags the root and requests an
 * initial rebind. executeBindings has no expressions, so it only clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

public class DialogFormatIngStyleBindingImpl extends DialogFormatIngStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root, and ids map from slot 1 upward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        // The SeekBar sits in slot 2 and must really be a SeekBar, or the cast in the private
        // constructor fails.
        sViewsWithIds.put(R.id.sbProgress, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public long mDirtyFlags = -1;

    public DialogFormatIngStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogFormatIngStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id while keeping nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
