/*
 * Builds the ten-view binding. The static table assigns each id a slot from 1 to 10, mapBindings
 * walks the inflated tree into an eleven-element array, and the private constructor casts every
 * slot to its declared type before passing them to the base class in the same order. The
 * FrameLayout root's plain tag is cleared, the binding is stored on the root, and invalidateAll
 * schedules a pass whose executeBindings only resets mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kuailian.huanji.kexinrui.R;

public class ItemRvChangeRecordStyleBindingImpl extends ItemRvChangeRecordStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor: R.id.tvAudioDuration is 5,
        // so bindings[5] becomes the tvAudioDuration argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioLayout, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.mediaLayout, 4);
        sViewsWithIds.put(R.id.tvAudioDuration, 5);
        sViewsWithIds.put(R.id.tvAudioName, 6);
        sViewsWithIds.put(R.id.tvAudioSize, 7);
        sViewsWithIds.put(R.id.tvMediaName, 8);
        sViewsWithIds.put(R.id.tvMediaSize, 9);
        sViewsWithIds.put(R.id.tvVideoDuration, 10);
    }

    public long mDirtyFlags = -1;

    public ItemRvChangeRecordStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemRvChangeRecordStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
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
        // True from construction until executeBindings first runs, since the flag goes from -1 to
        // 1 and then to 0.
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
