/*
 * Shows one row per ApkBean, keyed by its package name. At bind time, AppUtils supplies the icon,
 * the label with the version and the package file path, and FileUtils formats that file's size.
 * The selection marker mirrors the bean's flag and is always visible.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {
    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, ApkBean bean) {
        super.convert(holder, bean);
        ItemRvAppStyleBinding binding = holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(bean.pkgName));
        // The text reads as name followed by version in parentheses, e.g. "Notes(2.1)". All these
        // lookups run again on every bind.
        binding.tvAppName.setText(AppUtils.getAppName(bean.pkgName) + "(" + AppUtils.getAppVersionName(bean.pkgName) + ")");
        // The size shown is that of the path AppUtils reports for the package, not of any file
        // held in the bean.
        binding.tvAppSize.setText(FileUtils.getSize(AppUtils.getAppPath(bean.pkgName)));
        binding.ivSelect.setSelected(bean.isSelected());
    }
}
