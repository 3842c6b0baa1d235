/*
 * Exposes an EditText and three TextViews of one fragment layout as final, typed fields, filled
 * once by the subclass constructor and fixed afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    /**
     * Declared as TextView, so only TextView methods can be called through this field.
     */
    @NonNull
    public final TextView ivSearch;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvSend;

    /**
     * View arguments are stored in the order given. The three TextView parameters share a type, so
     * swapping them still compiles.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TextView ivSearch, TextView tvReceive, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tvReceive = tvReceive;
        this.tvSend = tvSend;
    }
}
