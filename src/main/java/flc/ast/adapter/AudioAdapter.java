package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAudioStyleBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * Audio rows with a select mark and a play button. The row at selectedPosition shows the playing
 * icon unless stopped is true; callers rebind the rows they change.
 */
public class AudioAdapter extends BaseDBRVAdapter<AudioBean, ItemRvAudioStyleBinding> {
    public boolean stopped;
    public int selectedPosition;

    public AudioAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAudioStyleBinding> holder, AudioBean bean) {
        super.convert(holder, bean);
        ItemRvAudioStyleBinding binding = holder.getDataBinding();
        binding.tvName.setText(bean.getName());
        binding.ivSelect.setSelected(bean.isSelected());
        binding.ivPlay.setImageResource(selectedPosition == holder.getAdapterPosition() && !stopped ?
            R.drawable.abofnagz : R.drawable.azantingz);
    }
}
