package flc.ast.dialog;

import util.DateFormatUtil;
import util.FileInfoUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFileInformationBinding;

import java.io.File;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom sheet showing the name, size, path and modification time for the path given to
 * setCurrentFile.
 */
public class FileInformationDialog extends BaseSmartDialog<DialogFileInformationBinding> {

    private String fileInformationPath;

    public FileInformationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_information;
    }

    @Override
    public void initView(View view) {
        // Reads fileInformationPath, so setCurrentFile must be called before the view is built.
        mDataBinding.tvName.setText(FileInfoUtils.getFileName(fileInformationPath));
        mDataBinding.tvSize.setText(FileInfoUtils.getFileSize(fileInformationPath));
        mDataBinding.tvPath.setText(FileInfoUtils.getFilePath(fileInformationPath));
        File file = FileInfoUtils.getFile(fileInformationPath);
        // If getFile returns null, -1 is passed as the time. The date pattern comes from
        // R.string.date_name.
        mDataBinding.tvTime.setText(DateFormatUtil.format(file == null ? -1L : file.lastModified(), getContext().getString(R.string.date_name)));
    }

    public void setCurrentFile(String currentFile) {
        this.fileInformationPath = currentFile;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }
}
