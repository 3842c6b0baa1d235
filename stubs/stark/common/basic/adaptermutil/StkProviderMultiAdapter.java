// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkProviderMultiAdapter (not served anywhere).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mItemType;
    private int mEmptyType;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkEmptyProvider) {
            mEmptyType = provider.getItemViewType();
        } else {
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        // null rows are placeholders shown by the empty provider
        return data.get(position) == null ? mEmptyType : mItemType;
    }

    public List<T> getValidData() {
        List<T> list = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
