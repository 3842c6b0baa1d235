/*
 * Binds each media entry to a thumbnail loaded with Glide and a check mark taken from the entity;
 * isVideo decides whether a duration label appears.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvAlbumStyleBinding;

import java.util.Locale;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/** Picture or video thumbnails with a check mark; videos also show their duration. */
public class AlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvAlbumStyleBinding> {
    /**
     * Set by the owner before items bind. It applies to every row, and a later change shows only
     * after the rows rebind.
     */
    public boolean isVideo;

    public AlbumAdapter() {
        super(R.layout.item_rv_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAlbumStyleBinding> holder, SelectMediaEntity bean) {
        super.convert(holder, bean);
        ItemRvAlbumStyleBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(bean.getPath()).into(binding.ivImage);
        binding.ivSelect.setSelected(bean.isChecked());
        if (isVideo) {
            binding.tvDuration.setVisibility(View.VISIBLE);
            // The duration arrives in milliseconds, so 125000 becomes 125 seconds and prints as
            // "02:05". Minutes do not wrap at the hour, so 3725 seconds prints as "62:05".
            long seconds = bean.getDuration() / 1000;
            binding.tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            binding.tvDuration.setVisibility(View.GONE);
        }
    }
}
