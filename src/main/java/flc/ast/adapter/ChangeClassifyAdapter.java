/*
 * Shows category labels as rows and marks as selected the row whose adapter position equals
 * selectedPosition. The owner updates that field and refreshes to move the mark.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChangeClassifyStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChangeClassifyAdapter extends BaseDBRVAdapter<String, ItemRvChangeClassifyStyleBinding> {
    /**
     * Has no initializer, so it is 0 and the first label starts out selected.
     */
    public int selectedPosition;

    public ChangeClassifyAdapter() {
        super(R.layout.item_rv_change_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChangeClassifyStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvChangeClassifyStyleBinding binding = holder.getDataBinding();
        binding.tvClassify.setText(s);
        // The selected state goes on the whole row layout, so its drawable states style the row.
        binding.classifyLayout.setSelected(selectedPosition == holder.getAdapterPosition());
    }
}
