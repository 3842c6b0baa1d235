/*
 * Shows audio files with their name and size, fills in each duration through a background task,
 * and draws a play-state icon. editMode switches each row between a selection marker and a more
 * button. playingPosition and paused together choose the play icon. The owner sets these fields
 * and refreshes affected rows.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChooseAudioManagerStyleBinding;

import task.MediaDurationTask;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioManagerAdapter extends BaseDBRVAdapter<AudioBean, ItemRvChooseAudioManagerStyleBinding> {
    /**
     * When true, rows show the selection marker instead of the more button.
     */
    public boolean editMode;
    public boolean paused = false;
    /**
     * Adapter position of the current track. It defaults to 0, so only the paused flag keeps row 0
     * from looking active before anything plays.
     */
    public int playingPosition;

    public AudioManagerAdapter() {
        super(R.layout.item_rv_choose_audio_manager_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAudioManagerStyleBinding> holder, AudioBean bean) {
        super.convert(holder, bean);
        ItemRvChooseAudioManagerStyleBinding binding = holder.getDataBinding();
        binding.tvName.setText(bean.getName());
        binding.tvSize.setText(FileUtils.getSize(bean.getPath()));
        binding.ivSelect.setSelected(bean.isSelected());
        // Each bind starts a new task that fills tvDuration later. The task gets the adapter and
        // the target view, not the bean.
        RxUtil.create(new MediaDurationTask(this, bean.getPath(), binding.tvDuration));

        if (editMode) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(bean.isSelected());
            binding.moreView.setVisibility(View.GONE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
            binding.moreView.setVisibility(View.VISIBLE);
        }

        // The first drawable is used only when this row is the playing position and playback is
        // not paused. Every other case gets the second drawable.
        binding.ivPlay.setImageResource(playingPosition == holder.getAdapterPosition() && !paused ?
            R.drawable.abofnagz : R.drawable.azantingz);
    }
}
