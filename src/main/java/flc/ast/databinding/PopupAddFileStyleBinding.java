/*
 * Holds the two RecyclerViews and two TextViews of the add-file popup layout as final fields, set
 * once in the constructor, so popup code uses them without id lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupAddFileStyleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvNotData;

    /**
     * Argument order follows the Impl's slots: rvList 1, rvTab 2, tvAdd 3, tvNotData 4.
     */
    public PopupAddFileStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, RecyclerView rvTab, TextView tvAdd, TextView tvNotData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.rvTab = rvTab;
        this.tvAdd = tvAdd;
        this.tvNotData = tvNotData;
    }
}
