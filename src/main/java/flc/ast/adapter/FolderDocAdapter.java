/*
 * Lists file paths, using the same item_documents layout for two row styles. Images and videos get
 * a Glide thumbnail, name, size and, for videos, an asynchronously filled duration. Every other
 * path gets an icon from a fixed chain of tests, plus name, modified date and size, all read from
 * the file system at bind time.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import task.MediaDurationTask;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class FolderDocAdapter extends StkProviderMultiAdapter<String> {


    public FolderDocAdapter() {
        addItemProvider(new FolderDocProvider());
    }

    public class FolderDocProvider extends BaseItemProvider {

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
            // Each item is a plain path string, and each field below is derived from it.
            String filePath = (String) o;
            ImageView ivDocumentsIcon = helper.getView(R.id.ivDocumentsIcon);
            StkLinearLayout llImg = helper.getView(R.id.llImg);
            StkLinearLayout llDoc = helper.getView(R.id.llDoc);
            // This test decides which container is shown, and the other container is hidden.
            // Recycled rows need both set every time.
            if (MimeUtils.isImgMimeType(filePath) || MimeUtils.isVideoMimeType(filePath)) {
                RoundImageView ivImg = helper.getView(R.id.ivImg);
                TextView tvName = helper.getView(R.id.tvName);
                TextView tvSize = helper.getView(R.id.tvSize);
                TextView tvDuration = helper.getView(R.id.tvDuration);
                llImg.setVisibility(View.VISIBLE);
                llDoc.setVisibility(View.GONE);
                Glide.with(getContext()).load(filePath).into(ivImg);
                tvName.setText(FileUtils.getFileName(filePath));
                tvSize.setText(FileUtils.getSize(filePath));
                // Only videos start the duration task. Images hide the field so a recycled row
                // does not show an old duration.
                if (MimeUtils.isVideoMimeType(filePath)) {
                    // The outer adapter is passed with FolderDocAdapter.this because plain this
                    // here would be the inner provider.
                    RxUtil.create(new MediaDurationTask(FolderDocAdapter.this, filePath, tvDuration));
                    tvDuration.setVisibility(View.VISIBLE);
                } else {
                    tvDuration.setVisibility(View.GONE);
                }
            } else {
                // In this branch the path is neither image nor video, so only the directory,
                // audio, extension and fallback icons can result.
                llImg.setVisibility(View.GONE);
                llDoc.setVisibility(View.VISIBLE);
                ivDocumentsIcon.setImageResource(FileUtils.isDir(filePath)
                    ? R.drawable.awenjian2
                    : MimeUtils.isImgMimeType(filePath)
                    ? R.drawable.atupiancs
                    : MimeUtils.isVideoMimeType(filePath)
                    ? R.drawable.ashipcs
                    : MimeUtils.isAudioMimeType(filePath)
                    ? R.drawable.ayinpincs
                    : filePath.endsWith(".doc") || filePath.endsWith(".docx")
                    ? R.drawable.adoc
                    : filePath.endsWith(".xls") || filePath.endsWith(".xlsx")
                    ? R.drawable.axcl
                    : filePath.endsWith(".ppt") || filePath.endsWith(".pptx")
                    ? R.drawable.appt
                    : filePath.endsWith(".zip")
                    ? R.drawable.ayasuobao
                    : filePath.endsWith(".pdf")
                    ? R.drawable.apdf
                    : filePath.endsWith(".txt")
                    ? R.drawable.atxt
                    : R.drawable.aweizhwenj);
                helper.setText(R.id.tvDocumentsName, FileUtils.getFileName(filePath));

                File file = FileUtils.getFileByPath(filePath);
                // lastModified() is already in milliseconds
                long modified = file == null ? -1 : file.lastModified();
                // A null File gives -1. A File that does not exist makes lastModified return 0.
                // Either way an early date is printed rather than an error.
                helper.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(modified, "yyyy/MM/dd"));
                // The size is read from the path on disk at bind time.
                helper.setText(R.id.tvDocumentsSize, FileUtils.getSize(filePath));
            }
        }
    }
}
