/*
 * Shows result files in one of two layouts, chosen by MIME type. Audio files get name, size, an
 * asynchronously filled duration and a play-state icon. Images and videos get a Glide thumbnail,
 * name and size, and videos also get a duration. The owner sets selectedPosition and paused and
 * then refreshes rows to update the play icon.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChangeRecordStyleBinding;

import java.io.File;

import task.MediaDurationTask;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class ChangeRecordAdapter extends BaseDBRVAdapter<File, ItemRvChangeRecordStyleBinding> {
    public boolean paused = false;
    /**
     * Starts at -1, which matches no adapter position, so every audio row starts with the second
     * drawable.
     */
    public int selectedPosition = -1;

    public ChangeRecordAdapter() {
        super(R.layout.item_rv_change_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChangeRecordStyleBinding> holder, File bean) {
        super.convert(holder, bean);
        ItemRvChangeRecordStyleBinding binding = holder.getDataBinding();
        // The audio check runs first. A path is tested as image or video only if it is not audio.
        if (MimeUtils.isAudioMimeType(bean.getPath())) {
            binding.audioLayout.setVisibility(View.VISIBLE);
            binding.mediaLayout.setVisibility(View.GONE);
            RxUtil.create(new MediaDurationTask(this, bean.getPath(), binding.tvAudioDuration));
            binding.tvAudioSize.setText(FileUtils.getSize(bean.getPath()));
            binding.tvAudioName.setText(bean.getName());
            // The first drawable appears only for the selected row while it is not paused.
            binding.ivPlay.setImageResource(selectedPosition == holder.getAdapterPosition() && !paused ?
                R.drawable.abofnagz : R.drawable.azantingz);
        } else if (MimeUtils.isImgMimeType(bean.getPath()) || MimeUtils.isVideoMimeType(bean.getPath())) {
            binding.audioLayout.setVisibility(View.GONE);
            binding.mediaLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.getPath()).into(binding.ivCover);
            binding.tvMediaName.setText(bean.getName());
            binding.tvMediaSize.setText(FileUtils.getSize(bean.getPath()));
            // Only videos show and fill a duration. Images hide the field so a recycled row does
            // not keep an old value.
            if (MimeUtils.isVideoMimeType(bean.getPath())) {
                binding.tvVideoDuration.setVisibility(View.VISIBLE);
                RxUtil.create(new MediaDurationTask(this, bean.getPath(), binding.tvVideoDuration));
            } else {
                binding.tvVideoDuration.setVisibility(View.GONE);
            }
        }
    }
}
