/*
 * Keeps four views of an inflated layout as final fields, assigned once by the generated subclass
 * constructor: a list, an empty-state text, a confirm StkTextView and a back text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAudioBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final StkTextView tvConfirm;
    @NonNull
    public final TextView tvBack;

    /**
     * The parameter order matches the slots 1 to 4 that the subclass casts.
     */
    public ActivitySelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvList, TextView tvNotData, StkTextView tvConfirm, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvConfirm = tvConfirm;
        this.tvBack = tvBack;
    }
}
