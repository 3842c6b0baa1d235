/*
 * Shows a row of fixed folder images. Each list item is an Integer drawable resource id set
 * directly on the row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFixFolderStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Declared with raw types, so item and binding types are unchecked and convert casts both.
 */
public class FixFolderAdapter extends BaseDBRVAdapter {
    public FixFolderAdapter() {
        super(R.layout.item_rv_fix_folder_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, Object o) {
        // Every item must be an Integer resource id. Any other type throws ClassCastException
        // here.
        Integer id = (Integer) o;
        super.convert(holder, id);
        ItemRvFixFolderStyleBinding binding = (ItemRvFixFolderStyleBinding) holder.getDataBinding();
        binding.ivFolder.setImageResource(id);
    }
}
