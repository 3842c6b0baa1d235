/*
 * Shows a bottom dialog with the name, size, full path and last-modified time of one file. The
 * caller sets the path with setCurrentFile before the view is built; initView then reads that path
 * once to fill all four labels. Tapping outside the dialog cancels it.
 */
package flc.ast.dialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFileInformationBinding;

import java.io.File;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;

public class FileInformationDialog extends BaseSmartDialog<DialogFileInformationBinding> {

    /**
     * Set through setCurrentFile and read only in initView.
     */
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
        // Name, size and path text all come from the same path string.
        mDataBinding.tvName.setText(FileUtils.getFileName(fileInformationPath));
        mDataBinding.tvSize.setText(FileUtils.getSize(fileInformationPath));
        mDataBinding.tvPath.setText(fileInformationPath);
        File file = FileUtils.getFileByPath(fileInformationPath);
        // If getFileByPath returns null, -1 is passed as the time. The date pattern comes from
        // R.string.date_name.
        mDataBinding.tvTime.setText(TimeUtils.millis2String(file == null ? -1L : file.lastModified(), getContext().getString(R.string.date_name)));
    }

    /**
     * Must be called before initView runs, because initView reads this path to fill every label.
     */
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
