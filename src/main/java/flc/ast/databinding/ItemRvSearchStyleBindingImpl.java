/*
 * Creates the twelve-view binding for a FrameLayout root. Each id in the static table is given a
 * slot from 1 to 12, mapBindings gathers the views into a thirteen-element array, and the private
 * constructor casts each slot and passes them to the base class in slot order. It then clears the
 * root's plain tag, stores this binding on the root and calls invalidateAll. executeBindings later
 * only zeroes mDirtyFlags, so the views keep whatever is set on them directly.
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

public class ItemRvSearchStyleBindingImpl extends ItemRvSearchStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioContainer, 1);
        sViewsWithIds.put(R.id.audioSelectView, 2);
        // The id here is ivPlay, and slot 3 becomes the ivAudioPlay field.
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.ivMediaCover, 4);
        sViewsWithIds.put(R.id.mediaContainer, 5);
        sViewsWithIds.put(R.id.mediaSelectView, 6);
        sViewsWithIds.put(R.id.tvAudioDuration, 7);
        sViewsWithIds.put(R.id.tvAudioName, 8);
        sViewsWithIds.put(R.id.tvAudioSize, 9);
        sViewsWithIds.put(R.id.tvMediaDuration, 10);
        sViewsWithIds.put(R.id.tvMediaName, 11);
        sViewsWithIds.put(R.id.tvMediaSize, 12);
    }

    public long mDirtyFlags = -1;

    public ItemRvSearchStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemRvSearchStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to ImageView for ivAudioPlay; any change to these views' types in
        // the layout must be matched here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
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
        // Nothing is observed, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
