/*
 * Implements ActivityAudioFormatBinding by resolving eleven named views plus the root into a
 * 12-slot array. It passes them to the superclass cast to ImageView, RelativeLayout, RecyclerView,
 * SeekBar, TextView or StkTextView. No values are bound from variables, so rebinding only clears
 * the dirty flag, and invalidateAll in the constructor requests the first rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.StkTextView;

public class ActivityAudioFormatBindingImpl extends ActivityAudioFormatBinding {

    /**
     * Maps view ids to slots 1 to 11. For example, R.id.sbProgress maps to slot 5, which the
     * constructor casts to SeekBar; slot 0 is the root and has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.rlEv1Container, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.sbProgress, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tvEndTime, 8);
        sViewsWithIds.put(R.id.ivChangeAudio, 9);
        sViewsWithIds.put(R.id.rvFormat, 10);
        sViewsWithIds.put(R.id.tvStart, 11);
    }
    
    public long mDirtyFlags = -1;

    public ActivityAudioFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one more than the highest slot in sViewsWithIds, leaving room for slots 0
        // through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ActivityAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, starting with slots 9 and 4 as the
        // two ImageViews.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[4], (RelativeLayout) bindings[2], (RecyclerView) bindings[10], (SeekBar) bindings[5], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (StkTextView) bindings[11], (TextView) bindings[7]);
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
        // The flag is set before requestRebind, so hasPendingBindings reports true until the
        // scheduled executeBindings clears it.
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
