/*
 * Binds each FormatBean to an item_rv_format_style1 row, showing its content in tvFormat and
 * copying its selected flag onto that view.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFormatStyle1Binding;

import kuailian.huanji.kexinrui.R;

import bean.FormatBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter1 extends BaseDBRVAdapter<FormatBean, ItemRvFormatStyle1Binding> {
    public FormatAdapter1() {
        super(R.layout.item_rv_format_style1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvFormatStyle1Binding> holder, FormatBean formatBean) {
        super.convert(holder, formatBean);
        ItemRvFormatStyle1Binding dataBinding = holder.getDataBinding();
        dataBinding.tvFormat.setText(formatBean.content);
        // The selected state is set again on every bind, so a recycled row never keeps the
        // previous bean's highlight.
        dataBinding.tvFormat.setSelected(formatBean.selected);
    }
}
