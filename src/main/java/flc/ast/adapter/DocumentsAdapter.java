/*
 * Lists files and folders as rows with a type icon, name, modified date and size, with no edit
 * mode or selection. The icon is chosen by a fixed chain of tests on the path.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class DocumentsAdapter extends StkProviderMultiAdapter<MediaInfo> {

    public DocumentsAdapter() {
        addItemProvider(new DocumentsProvider());
    }

    public class DocumentsProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_documents;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            // The first matching test wins: directory, then image, video and audio MIME types,
            // then case-sensitive extension checks. Anything unmatched gets the last drawable.
            MediaInfo mediaInfo = (MediaInfo) o;
            ((ImageView) helper.getView(R.id.ivDocumentsIcon)).setImageResource(FileUtils.isDir(mediaInfo.getPath())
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
            // The name comes from the MediaInfo record, not from the path.
            helper.setText(R.id.tvDocumentsName, mediaInfo.getName());
            // The modified value is read as seconds and multiplied by 1000L into milliseconds as a
            // long before formatting.
            helper.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, "yyyy/MM/dd"));
            // The size comes from the record's byte count and is formatted by the platform
            // Formatter, not read from the file on disk.
            helper.setText(R.id.tvDocumentsSize, Formatter.formatFileSize(context, mediaInfo.getSize()));
        }
    }
}
