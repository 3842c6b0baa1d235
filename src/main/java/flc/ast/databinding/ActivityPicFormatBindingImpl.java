/*
 * Binds the views of an inflated layout to typed fields, with no data variables or expressions.
 * The public constructor has mapBindings fill an array from the root using sViewsWithIds. The
 * private constructor casts each slot into the fields of ActivityPicFormatBinding. mDirtyFlags
 * only records whether a rebind is pending, because executeBindings has nothing to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicFormatBindingImpl extends ActivityPicFormatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Slots 1 to 6 must match the cast
        // order in the private constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.ivChangePic, 1);
        sViewsWithIds.put(R.id.ivImg, 2);
        sViewsWithIds.put(R.id.rlEv1Container, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.tvBack, 5);
        sViewsWithIds.put(R.id.tvStart, 6);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1;

    public ActivityPicFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root slot plus six mapped ids, one more than the highest slot
        // number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPicFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Slot 1 must be a TextView
        // even though its field is named ivChangePic.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[5], (StkTextView) bindings[6]);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
