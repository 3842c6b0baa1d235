// Stand-in for the maker's framework class stark.common.basic.adapter.BaseDBRVAdapter (not served anywhere).
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    private final int mVariableId;

    public BaseDBRVAdapter(int layoutResId, int brVariableId) {
        super(layoutResId);
        mVariableId = brVariableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        if (mVariableId != 0) {
            holder.getDataBinding().setVariable(mVariableId, item);
        }
    }
}
