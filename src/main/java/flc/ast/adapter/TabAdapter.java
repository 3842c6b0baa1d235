/*
 * Shows one text label per string and marks the label at selectedPosition as selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/** Tab labels; the one at selectedPosition shows as selected. */
public class TabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {
    /**
     * Starts at 0, so the first label shows as selected until the owner changes it. Changing the
     * value redraws nothing until the affected rows are rebound.
     */
    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding binding = holder.getDataBinding();
        binding.tvName.setText(item);
        binding.tvName.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
