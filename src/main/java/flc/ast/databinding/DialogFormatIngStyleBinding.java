/*
 * Holds three views of an inflated layout as final fields, assigned once by the generated
 * subclass: a close TextView, a SeekBar and a title TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFormatIngStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the subclass slot order: close view, SeekBar, title.
     */
    public DialogFormatIngStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, SeekBar sbProgress, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.sbProgress = sbProgress;
        this.tvTitle = tvTitle;
    }
}
