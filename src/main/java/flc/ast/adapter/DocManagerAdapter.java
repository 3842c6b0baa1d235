/*
 * Lists files and folders as rows with a type icon, name, date and size. The owner-set editMode
 * flag decides whether each row shows a selection marker or a more button, so the owner sets it
 * and then refreshes. The icon is picked by a fixed chain of tests on the path, with a fallback
 * icon for anything unmatched.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class DocManagerAdapter extends StkProviderMultiAdapter<MediaInfo> {
    /**
     * When true, rows show the selection marker. When false, they show the more button.
     */
    public boolean editMode;

    public DocManagerAdapter() {
        addItemProvider(new DocManagerProvider());
    }
    public class DocManagerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_doc_manager;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            MediaInfo mediaInfo = (MediaInfo) o;
            ImageView ivDocumentsIcon = helper.getView(R.id.ivDocumentsIcon);
            ImageView ivSelect = helper.getView(R.id.ivSelect);
            ImageView ivMore = helper.getView(R.id.ivMore);
            // Tests run in order and the first match wins. A directory is checked first, then
            // image, video and audio MIME types, then file extensions. Extension tests are
            // case-sensitive, so "a.PDF" does not match ".pdf". A path matching nothing gets the
            // last drawable.
            ivDocumentsIcon.setImageResource(FileUtils.isDir(mediaInfo.getPath())
                    ? R.drawable.awenjian2
                    : MimeUtils.isImgMimeType(mediaInfo.getPath())
                    ? R.drawable.atupiancs
                    : MimeUtils.isVideoMimeType(mediaInfo.getPath())
                    ? R.drawable.ashipcs
                    : MimeUtils.isAudioMimeType(mediaInfo.getPath())
                    ? R.drawable.ayinpincs
                    : mediaInfo.getPath().endsWith(".doc") || mediaInfo.getPath().endsWith(".docx")
                    ? R.drawable.adoc
                    : mediaInfo.getPath().endsWith(".xls") || mediaInfo.getPath().endsWith(".xlsx")
                    ? R.drawable.axcl
                    : mediaInfo.getPath().endsWith(".ppt") || mediaInfo.getPath().endsWith(".pptx")
                    ? R.drawable.appt
                    : mediaInfo.getPath().endsWith(".zip")
                    ? R.drawable.ayasuobao
                    : mediaInfo.getPath().endsWith(".pdf")
                    ? R.drawable.apdf
                    : mediaInfo.getPath().endsWith(".txt")
                    ? R.drawable.atxt
                    : R.drawable.aweizhwenj);
            if (editMode) {
                ivSelect.setVisibility(View.VISIBLE);
                // The selected state is set only in edit mode, since the marker is hidden
                // otherwise.
                ivSelect.setSelected(mediaInfo.isSelected());
                ivMore.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tvDocumentsName, mediaInfo.getName());
            // getDateModified is read as seconds and multiplied by 1000L to get milliseconds. The
            // long literal makes the product a long, e.g. 1700000000 becomes 1700000000000.
            helper.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, "yyyy/MM/dd"));
            // The platform Formatter turns the byte count into a size string for the context's
            // locale.
            helper.setText(R.id.tvDocumentsSize, Formatter.formatFileSize(context, mediaInfo.getSize()));
        }
    }
}
