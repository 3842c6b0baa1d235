/*
 * Implements ActivityChangeRecordBinding by resolving its five named views and the root into a
 * 6-slot array once and casting them into the superclass constructor. With no variables to bind,
 * rebinding only clears the dirty flag, which invalidateAll sets in the constructor.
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

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityChangeRecordBindingImpl extends ActivityChangeRecordBinding {

    /**
     * Maps five ids to slots 1 to 5. For example, R.id.llClassify maps to 2, which is cast to
     * StkLinearLayout below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.llClassify, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.tvNotData, 5);
    }
    
    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ActivityChangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ActivityChangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run 2, 4, 1, 5, 3 to match the superclass parameters llClassify, rvList,
        // tvBack, tvNotData and tvTitle.
        super(bindingComponent, root, 0, (StkLinearLayout) bindings[2], (StkRecycleView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root has already been cast to LinearLayout by this point. A layout with any other
        // root type fails with a ClassCastException before setRootTag links this binding to the
        // root.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
