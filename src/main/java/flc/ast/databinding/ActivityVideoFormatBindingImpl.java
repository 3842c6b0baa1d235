/*
 * Links the views of an inflated layout, rooted at a LinearLayout, to the fields of
 * ActivityVideoFormatBinding, including a StandardGSYVideoPlayer. The public constructor has
 * mapBindings collect the views into a ten-slot array by way of sViewsWithIds. The private
 * constructor casts slots 1 to 9 into the base class, tags the root and calls invalidateAll. Since
 * there are no data expressions, executeBindings only clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.view.StkTextView;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 must match the cast order in the private constructor. videoPlayer in slot 9
        // is the highest.
        sViewsWithIds.put(R.id.rlEv1Container, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.tvCodeRate, 3);
        sViewsWithIds.put(R.id.tvFormat, 4);
        sViewsWithIds.put(R.id.tvFrameRate, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvResolute, 7);
        sViewsWithIds.put(R.id.tvStart, 8);
        sViewsWithIds.put(R.id.videoPlayer, 9);
    }

    /**
     * Is -1 until invalidateAll sets it to 1. Both values report pending bindings.
     */
    public long mDirtyFlags = -1;

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 must hold a StandardGSYVideoPlayer, or the cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (StkTextView) bindings[8], (StandardGSYVideoPlayer) bindings[9]);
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
        // Returns false for every field id, because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
