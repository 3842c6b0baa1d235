/*
 * Lets the user browse external storage one folder at a time, list each folder's entries, open
 * folders, and act on entries through an edit popup. The field mCurrentRootPath holds the folder
 * being shown, and getMoveData re-lists it after navigation, rename and paste. A path saved under
 * the "copy_file" preference marks a pending copy: the copy icon shows while it is set, and
 * tapping the icon pastes the file into the current folder. initData lists the folder using the
 * list and adapter that initView creates, so initView must run first.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import com.blankj.utilcode.util.SPUtils;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.databinding.ActivityLocalFileBinding;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.FileEditPopup;
import flc.ast.popup.RenamePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;

public class LocalFileActivity extends BaseAc<ActivityLocalFileBinding> {

    /**
     * The adapter holds the visible rows, so row positions used by the popups are its indexes.
     */
    private DocumentsAdapter mDocumentsAdapter;
    private List<MediaInfo> mMediaBeanList;
    /**
     * Absolute path of the listed folder, with no trailing separator.
     */
    private String mCurrentRootPath;

    /**
     * Copies the file whose path is stored under the "copy_file" preference into the folder being
     * shown, keeping its name. An existing file with that name in the target is left to
     * FileUtils.copy to handle.
     */
    private void copyFile() {
        String copyFilePath = SPUtils.getInstance().getString("copy_file", "");
        File srcFile = new File(copyFilePath);
        File targetFile = new File(mCurrentRootPath);

        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }

        // The copy keeps the source file's name, so a/b/x.txt pasted into c becomes c/x.txt.
        File newFile = new File(targetFile.getPath() + File.separator + srcFile.getName());

        if (FileUtils.copy(srcFile, newFile, null)) {
            ToastUtils.showShort(R.string.copy_s);
        }

        // The preference is cleared whether or not the copy worked. The re-list that follows then
        // hides the copy icon.
        SPUtils.getInstance().remove("copy_file");
        getMoveData(mCurrentRootPath);
    }

    /**
     * Re-reads the copy preference to show or hide the copy icon, shows the path, and rebuilds the
     * rows from the folder's direct entries. An empty folder shows the no-data image instead of
     * the list.
     */
    private void getMoveData(String rootPath) {
        String copyFilePath = SPUtils.getInstance().getString("copy_file", "");
        boolean isEmptyCopy = TextUtils.isEmpty(copyFilePath);
        mDataBinding.ivCopy.setVisibility(isEmptyCopy ? View.GONE : View.VISIBLE);
        mDataBinding.tvMoveAddress.setText(getString(R.string.address_name, rootPath));

        List<File> fileList = FileUtils.listFilesInDir(rootPath);
        if (fileList.size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvFile.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
            mDataBinding.rvFile.setVisibility(View.VISIBLE);
            mMediaBeanList.clear();
            for (File file : fileList) {
                // lastModified is in milliseconds and is divided by 1000 to get seconds. For
                // example, 1700000000123 becomes 1700000000.
                mMediaBeanList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
            }
            mDataBinding.rvFile.scrollToPosition(0);
            mDocumentsAdapter.setList(mMediaBeanList);
        }
    }

    /**
     * When the user confirms, the path is deleted and only row pos is removed, without a re-list.
     * pos must therefore still match the path's row.
     */
    public final void showDeletePopup(final String path, final int pos) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDeleteConfirm() {
                FileUtils.delete(path);
                mDocumentsAdapter.remove(pos);
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(deletePopup)
            .show();
    }

    private void showFileEditPopup(View view, int pos) {
        FileEditPopup fileEditPopup = new FileEditPopup(mContext);
        final MediaInfo mediaInfo = mDocumentsAdapter.getItem(pos);
        final String path = mediaInfo.getPath();
        // FileEditAction receives the activity, the row's path and its position to handle the
        // popup's choices.
        fileEditPopup.setListener(new FileEditAction(this, path, pos));
        new XPopup.Builder(mContext)
            .hasShadowBg(false)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .atView(view)
            .asCustom(fileEditPopup)
            .show();
    }

    public final void showRenamePopup(final String path, final int pos) {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.setListener(new RenamePopup.RenameListener() {
            @Override
            public void onRename(String name) {
                String newName;
                // Files keep their extension. For example, photo.jpg renamed to "cat" becomes
                // cat.jpg. A directory takes the typed name as it is.
                if (!FileUtils.isDir(path)) {
                    newName = name + "." + FileUtils.getFileExtension(path);
                } else {
                    newName = name;
                }
                FileUtils.rename(path, newName);
                getMoveData(mCurrentRootPath);
            }
        });
        new XPopup.Builder(mContext)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(renamePopup)
            .show();
    }

    @Override
    public void initData() {
        // Browsing starts at the external storage root.
        mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
        getMoveData(mCurrentRootPath);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        mMediaBeanList = new ArrayList<>();
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mDocumentsAdapter = new DocumentsAdapter();
        mDataBinding.rvFile.setAdapter(mDocumentsAdapter);
        // Taps on the row body and its details icon are delivered to this activity as child
        // clicks.
        mDocumentsAdapter.addChildClickViewIds(R.id.llDocuments, R.id.ivDocumentsDetails);
        mDocumentsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onBackPressed() {
        String externalPath = Environment.getExternalStorageDirectory().getPath();
        // At the storage root, back leaves the activity. Anywhere else, it moves up one folder.
        if (mCurrentRootPath.equals(externalPath)) {
            super.onBackPressed();
        } else {
            // For example, /storage/emulated/0/DCIM gives /storage/emulated/0/ here, and
            // /storage/emulated/0 after the next line.
            mCurrentRootPath = FileUtils.getDirName(mCurrentRootPath);
            // drop the trailing separator
            mCurrentRootPath = mCurrentRootPath.substring(0, mCurrentRootPath.length() - 1);
            getMoveData(mCurrentRootPath);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. Views other than back go to the base class.
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivCopy) {
            copyFile();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_local_file;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaInfo item = mDocumentsAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.llDocuments) {
            // Tapping a file row does nothing. Only directories are opened.
            if (FileUtils.isDir(item.getPath())) {
                mCurrentRootPath = item.getPath();
                getMoveData(mCurrentRootPath);
            }
        } else if (id == R.id.ivDocumentsDetails) {
            showFileEditPopup(view, position);
        }
    }
}
