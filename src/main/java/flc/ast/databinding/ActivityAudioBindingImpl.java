/*
 * Implements ActivityAudioBinding by resolving its seven named views and the root into an 8-slot
 * array once, then casting each slot into the superclass constructor. No variables feed the views,
 * so the only binding state is the dirty flag. invalidateAll sets that flag in the constructor,
 * and executeBindings clears it.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioBindingImpl extends ActivityAudioBinding {

    /**
     * Maps seven view ids to slots 1 to 7. For example, R.id.tvSend maps to slot 7, which is cast
     * to TextView; slot 0 is the root and has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNotData, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.tvSelectAll, 6);
        sViewsWithIds.put(R.id.tvSend, 7);
    }
    
    public long mDirtyFlags = -1;

    public ActivityAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order rather than numeric order: 5, 2, 3, 4, 6,
        // 7, 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (StkRelativeLayout) bindings[2], (StkRecycleView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1]);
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
        // Clearing the flag is all a rebind does here, since no view takes values from variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
