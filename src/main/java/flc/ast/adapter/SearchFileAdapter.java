/*
 * Shows MediaInfo search results in one of two containers of the same item, chosen from the path
 * by MimeUtils: an audio container for audio, or a media container with a Glide cover for images
 * and videos. The public fields stopped and selectedPosition are read on each bind, so changes to
 * them show only after rows are rebound.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvSearchStyleBinding;

import task.MediaDurationTask;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class SearchFileAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvSearchStyleBinding> {
    /**
     * Starts false, so the selected audio row shows the abofnagz drawable until this is set to
     * true.
     */
    public boolean stopped = false;
    /**
     * Row index compared with the holder position. Together with stopped, it picks the audio play
     * icon.
     */
    public int selectedPosition;

    public SearchFileAdapter() {
        super(R.layout.item_rv_search_style, 0);
    }

    @Override
	public void convert(@NonNull BaseDataBindingHolder<ItemRvSearchStyleBinding> holder, MediaInfo mediaInfo) {
        super.convert(holder, mediaInfo);
        ItemRvSearchStyleBinding dataBinding = holder.getDataBinding();
        // Audio is tested first. A path that matches no branch skips both branches and only has
        // its selection views updated below.
        if (MimeUtils.isAudioMimeType(mediaInfo.getPath())) {
            // Only the selected row while not stopped gets the first icon. Every other audio row,
            // and the selected one while stopped, gets the second.
            if (selectedPosition == holder.getAdapterPosition() && !stopped) {
                dataBinding.ivAudioPlay.setImageResource(R.drawable.abofnagz);
            } else {
                dataBinding.ivAudioPlay.setImageResource(R.drawable.azantingz);
            }
            dataBinding.audioContainer.setVisibility(View.VISIBLE);
            dataBinding.mediaContainer.setVisibility(View.GONE);
            // The duration text is not set here. The path and the duration TextView are given to a
            // MediaDurationTask, which is started through RxUtil.create.
            RxUtil.create(new MediaDurationTask(this, mediaInfo.getPath(), dataBinding.tvAudioDuration));
            dataBinding.tvAudioSize.setText(FileUtils.getSize(mediaInfo.getPath()));
            dataBinding.tvAudioName.setText(mediaInfo.getName());
        } else if (MimeUtils.isImgMimeType(mediaInfo.getPath()) || MimeUtils.isVideoMimeType(mediaInfo.getPath())) {
            dataBinding.audioContainer.setVisibility(View.GONE);
            dataBinding.mediaContainer.setVisibility(View.VISIBLE);
            // Glide is given the file path for images and videos alike.
            Glide.with(getContext()).load(mediaInfo.getPath()).into(dataBinding.ivMediaCover);
            dataBinding.tvMediaName.setText(mediaInfo.getName());
            dataBinding.tvMediaSize.setText(FileUtils.getSize(mediaInfo.getPath()));
            // Only videos get a duration. Images hide the duration view, so a recycled video row
            // does not leave one showing.
            if (MimeUtils.isVideoMimeType(mediaInfo.getPath())) {
                RxUtil.create(new MediaDurationTask(this, mediaInfo.getPath(), dataBinding.tvMediaDuration));
                dataBinding.tvMediaDuration.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvMediaDuration.setVisibility(View.GONE);
            }
        }

        // Both selection views take the item's flag whatever its type, so the hidden container
        // stays in step with the visible one.
        dataBinding.audioSelectView.setSelected(mediaInfo.isSelected());
        dataBinding.mediaSelectView.setSelected(mediaInfo.isSelected());
    }
}
