/*
 * Binds media entries into rows whose thumbnail Glide loads from each entry's path. Two public
 * flags decide what each row shows: a duration strip and a selection marker. The owner sets the
 * flags and then refreshes the list, because they are read only when a row is bound.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvAlbumManagerStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AlbumManagerAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvAlbumManagerStyleBinding> {
    /**
     * When showDuration is true, rows show the mm:ss strip. When showCheck is true, rows show the
     * selection marker. Both default to false.
     */
    public boolean showDuration, showCheck;
    public AlbumManagerAdapter() {
        super(R.layout.item_rv_album_manager_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAlbumManagerStyleBinding> holder, SelectMediaEntity bean) {
        super.convert(holder, bean);
        ItemRvAlbumManagerStyleBinding binding = holder.getDataBinding();
        // INVISIBLE keeps the strip's space in the layout, so rows keep the same height whether
        // durations are shown or not.
        if (showDuration) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            // getDuration is read as milliseconds and printed with only minute and second fields.
            binding.timeText.setText(TimeUtils.millis2String(bean.getDuration(), "mm:ss"));
        } else {
            binding.bottomLayout.setVisibility(View.INVISIBLE);
        }
        binding.select.setSelected(bean.isChecked());
        Glide.with(getContext()).load(bean.getPath()).into(binding.image);
        if (showCheck) {
            binding.select.setVisibility(View.VISIBLE);
            binding.select.setSelected(bean.isChecked());
        } else {
            // GONE takes the marker out of the layout completely, unlike the duration strip.
            binding.select.setVisibility(View.GONE);
        }
    }
}
