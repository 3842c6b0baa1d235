/*
 * Lists plain format strings and highlights the row whose adapter position equals
 * selectedPosition; the highlight only moves when rows are bound again after that field changes.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvImgFormatStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImgFormatAdapter extends BaseDBRVAdapter<String, ItemRvImgFormatStyleBinding> {
    /**
     * Holds the position of the highlighted row. It defaults to 0, so the first row is highlighted
     * until this is changed.
     */
    public int selectedPosition;

    public ImgFormatAdapter() {
        super(R.layout.item_rv_img_format_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvImgFormatStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvImgFormatStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvFormat.setText(s);
        // Both branches set the text color and the background color. That way a recycled view
        // never keeps the colors from the other state.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvFormat.setTextColor(Color.parseColor("#FFFFFFFF"));
            dataBinding.tvFormat.setBackgroundColor(Color.parseColor("#FF4077FF"));
        } else {
            dataBinding.tvFormat.setTextColor(Color.parseColor("#FF414141"));
            dataBinding.tvFormat.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }
}
