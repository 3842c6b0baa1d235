/*
 * Holds final references to two RecyclerViews, one RelativeLayout and five TextViews of one
 * fragment layout, so callers can work with them directly. All eight arrive through the
 * constructor and stay fixed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFolderBinding extends ViewDataBinding {
    /**
     * Declared as TextView, so it offers TextView methods only.
     */
    @NonNull
    public final TextView ivAddFolder;
    @NonNull
    public final TextView ivIcon;
    @NonNull
    public final RelativeLayout rlEv1Container;
    @NonNull
    public final RecyclerView rvDefinedFolder;
    @NonNull
    public final RecyclerView rvFixationFolder;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvPhoneService;
    @NonNull
    public final TextView tvUseStorage;

    /**
     * The two RecyclerView parameters share a type, as do the five TextViews, so argument order
     * alone decides which field each view lands in.
     */
    public FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivAddFolder, TextView ivIcon, RelativeLayout rlEv1Container, RecyclerView rvDefinedFolder, RecyclerView rvFixationFolder, TextView tvNotData, TextView tvPhoneService, TextView tvUseStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddFolder = ivAddFolder;
        this.ivIcon = ivIcon;
        this.rlEv1Container = rlEv1Container;
        this.rvDefinedFolder = rvDefinedFolder;
        this.rvFixationFolder = rvFixationFolder;
        this.tvNotData = tvNotData;
        this.tvPhoneService = tvPhoneService;
        this.tvUseStorage = tvUseStorage;
    }
}
