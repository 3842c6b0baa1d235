/*
 * Wires the views of an inflated layout into ActivityPicVideoManagerBinding. sViewsWithIds gives
 * each view id a slot, mapBindings fills a nine-slot array from the root, and the private
 * constructor casts those slots into the base fields. It then tags the root and calls
 * invalidateAll. Since the layout binds no data, the dirty-flag methods only track whether a
 * rebind is pending, and executeBindings just clears that state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicVideoManagerBindingImpl extends ActivityPicVideoManagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBottom, 1);
        // Slot 2 comes from R.id.rl_container1 and feeds the rlContainer1 field. Each slot's view
        // must be of the type it is cast to in the private constructor.
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.tvNotData, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    public long mDirtyFlags = -1;

    public ActivityPicVideoManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPicVideoManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view in the layout changes type, the cast throws ClassCastException; for example,
        // slot 5 must remain an StkTextView for tvEdit.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (StkRelativeLayout) bindings[2], (StkRecycleView) bindings[3], (TextView) bindings[4], (StkTextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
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
            // Stays true from construction until executeBindings runs, because mDirtyFlags starts
            // at -1 and invalidateAll sets it to 1.
            return (mDirtyFlags != 0);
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
        // Returns false for every change, because no observable field is registered (the super
        // call passes 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
