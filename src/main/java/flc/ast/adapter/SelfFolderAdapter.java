/*
 * Binds each FolderItem to a row showing its name and path, and shows the ivCheck view only for
 * locked folders.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvSelfFolderStyleBinding;

import kuailian.huanji.kexinrui.R;

import bean.FolderItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SelfFolderAdapter extends BaseDBRVAdapter<FolderItem, ItemRvSelfFolderStyleBinding> {
    public SelfFolderAdapter() {
        super(R.layout.item_rv_self_folder_style, 0);
    }

    @Override
	public void convert(@NonNull BaseDataBindingHolder<ItemRvSelfFolderStyleBinding> holder, FolderItem folderItem) {
        super.convert(holder, folderItem);

        ItemRvSelfFolderStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(folderItem.name);
        // INVISIBLE rather than GONE keeps the space for the check reserved, so unlocked rows have
        // the same layout as locked ones.
        dataBinding.ivCheck.setVisibility(folderItem.locked ? View.VISIBLE : View.INVISIBLE);
        dataBinding.tvPath.setText(folderItem.path);
    }
}
