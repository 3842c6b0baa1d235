/*
 * Shows one row per ApkBean with the same package lookups as a plain app row: icon, name with
 * version, and file size. The selection marker appears only while the owner-set showCheck flag is
 * true, so the owner sets it and then refreshes.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppManagerStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkManagerAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppManagerStyleBinding> {
    /**
     * When true, the selection marker is visible. The field defaults to false, so the marker
     * starts hidden.
     */
    public boolean showCheck;
    public ApkManagerAdapter() {
        super(R.layout.item_rv_app_manager_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppManagerStyleBinding> holder, ApkBean bean) {
        super.convert(holder, bean);
        ItemRvAppManagerStyleBinding binding = holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(bean.pkgName));
        binding.tvAppName.setText(AppUtils.getAppName(bean.pkgName) + "(" + AppUtils.getAppVersionName(bean.pkgName) + ")");
        binding.tvAppSize.setText(FileUtils.getSize(AppUtils.getAppPath(bean.pkgName)));
        binding.ivSelect.setSelected(bean.isSelected());
        // The selected state is set above before the visibility check. That way a hidden marker
        // still holds the bean's state when it is shown later.
        if (showCheck) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(bean.isSelected());
        } else {
            // GONE removes the marker's space from the row.
            binding.ivSelect.setVisibility(View.GONE);
        }
    }
}
