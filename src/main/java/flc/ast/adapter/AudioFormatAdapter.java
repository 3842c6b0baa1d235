/*
 * Lists AudioFormat enum constants as lowercase labels and highlights exactly the row whose
 * adapter position equals selectedPosition. The owner changes that field and refreshes the old and
 * new rows to move the highlight.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvImgFormatStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.audio.AudioFormat;

public class AudioFormatAdapter extends BaseDBRVAdapter<AudioFormat, ItemRvImgFormatStyleBinding> {
    /**
     * Starts at 0, so the first format is highlighted before the user picks anything.
     */
    public int selectedPosition = 0;

    public AudioFormatAdapter() {
        super(R.layout.item_rv_img_format_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvImgFormatStyleBinding> holder, AudioFormat bean) {
        super.convert(holder, bean);
        ItemRvImgFormatStyleBinding binding = holder.getDataBinding();
        // The enum constant's name is lowercased for display, e.g. a constant named WAV would show
        // as "wav".
        String name = bean.name().toLowerCase();
        binding.tvFormat.setText(name);
        // The position is compared when the row is bound. If rows move without a rebind, the
        // highlight can sit on the wrong row.
        if (selectedPosition == holder.getAdapterPosition()) {
            binding.tvFormat.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.tvFormat.setBackgroundColor(Color.parseColor("#FF4077FF"));
        } else {
            binding.tvFormat.setTextColor(Color.parseColor("#FF414141"));
            binding.tvFormat.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }
}
