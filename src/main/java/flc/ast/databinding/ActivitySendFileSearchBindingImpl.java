/*
 * Fills ActivitySendFileSearchBinding from an inflated layout whose root is a LinearLayout.
 * mapBindings walks the root and uses sViewsWithIds to put eight views into slots 1 to 8 of a
 * nine-slot array. The private constructor casts each slot to its field type before tagging the
 * root and calling invalidateAll. With no variables, the remaining methods only set, test or clear
 * mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySendFileSearchBindingImpl extends ActivitySendFileSearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The search EditText takes slot 1. If any slot number changes, the matching cast in the
        // private constructor has to change with it.
        sViewsWithIds.put(R.id.etSearchContent, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.rlEv1Container, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNotData, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 7);
        sViewsWithIds.put(R.id.tvSend, 8);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true before the first rebind.
     */
    public long mDirtyFlags = -1;

    public ActivitySendFileSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root slot plus eight ids, one more than the largest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySendFileSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an EditText and slot 4 a RelativeLayout. A type change in the layout
        // makes these casts throw.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (StkRecycleView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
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
        // Asks the framework to schedule a rebind. When it runs, executeBindings clears the flag
        // set just above.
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
