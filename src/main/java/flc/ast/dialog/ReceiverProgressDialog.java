/*
 * Shows a progress dialog while files or contacts arrive from the sender at serverIp, and collects
 * what arrives into a list of ChildBean items. On view setup it registers itself with the shared
 * TransferableReceiveManager and connects. The manager then reports the total count, each received
 * item and each completion count. Each item is resolved to a local file path or a contact name and
 * phone pair and appended to mChildBeans, while mCurrentType keeps the kind of the latest
 * recognized item. When the completed count reaches the total, the dialog marks success, closes,
 * builds a transfer record from the list and notifies the ReceiveListener.
 */
package flc.ast.dialog;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {
    /**
     * 服务器地址
     */
    public String serverIp;
    /**
     * Gates dismiss: until this is true, ordinary dismiss calls are ignored, so the dialog stays
     * up for the whole transfer. Only onCompleteCount sets it.
     */
    public boolean hasSuccess;
    /*
     * 接收到的数据
     * */
    private List<ChildBean> mChildBeans;
    /**
     * 类型
     */
    private int mCurrentType;
    private ReceiveListener listener;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog even before the transfer ends, so a stalled transfer never keeps it up.
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View view) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvTitle.setText(R.string.receiver_file_hint);
        TransferableReceiveManager transferableReceiveManager = TransferableReceiveManager.getInstance();
        transferableReceiveManager.setListener(this);
        // serverIp is read here, so it must be set before the view is initialized. The listener is
        // set before connecting so that callbacks from this connection reach the dialog.
        transferableReceiveManager.connectSender(serverIp);
    }

    @Override
    public void onGetTotalReceiveCount(int count) {
        // The bar's maximum comes only from this callback; onCompleteCount moves just the
        // progress.
        mDataBinding.progressBar.setMax(count);
    }

    @Override
    public void onCompleteCount(int total, final int completeCount) {
        mDataBinding.progressBar.setProgress(completeCount);
        // Example: with 5 items announced, completion counts 1 to 4 only advance the bar, and the
        // fifth (5 == 5) finishes the transfer.
        if (total == completeCount) {
            // This must come before dismiss, which does nothing while hasSuccess is false.
            hasSuccess = true;
            dismiss();
            // The record is built after the dialog closes and before the listener is told.
            addReceiverData();
            if (listener != null) {
                listener.accomplish();
            }
        }
    }

    /*
     *  根据已接收的数据生成传输记录
     * */
    private void addReceiverData() {
        // Nothing is built when no item was received, for example when every file failed to
        // resolve to a path.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            // 获取当前传输数据的总大小
            long totalSize = 0;
            for (ChildBean childBean : mChildBeans) {

                totalSize += Math.max(0, FileUtils.getFileLength(childBean.getPath())); // a contact has no file (-1)
            }

            SendBean sendBean = new SendBean();
            sendBean.setType(mCurrentType);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // Example: three files totaling 3,145,728 bytes give "3", then the file_size_text
            // string, then the size from byte2FitMemorySize rounded to whole units by precision 0.
            sendBean.setDesc(mChildBeans.size() + getContext().getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            sendBean.setBeans(mChildBeans);
        }
    }

    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        TransferableType transferType = transferable.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            // 类型 图片、视频 音频 apk,

            if (fileInfo.getFileType() == FileType.IMAGE) {
                // Codes 1 to 4 stand for image, video, audio and apk; 5 is set for contacts. Other
                // file types leave the previous code, so the record's type is that of the last
                // recognized item.
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                mCurrentType = 2;
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                mCurrentType = 3;
            } else if (fileInfo.getFileType() == FileType.APK) {
                mCurrentType = 4;
            }

            Uri uri = Uri.parse(fileInfo.getUriStr());
            File file = null;
            if (uri != null) {
                // uri2FileNoCacheCopy returns a File only when the URI maps straight to a path;
                // null falls through to the stream copy below.
                file = UriUtils.uri2FileNoCacheCopy(uri);
                if (file == null) {
                    // 无法直接得到文件时，复制到缓存目录
                    Log.d("UriUtils", "copyUri2Cache() called");
                    InputStream is = null;
                    try {
                        is = Utils.getApp().getContentResolver().openInputStream(uri);
                        // The copy goes into the app cache directory under a name made from the
                        // current time in milliseconds.
                        file = new File(Utils.getApp().getCacheDir(), "" + System.currentTimeMillis());
                        FileIOUtils.writeFileFromIS(file.getAbsolutePath(), is);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A URI that cannot be opened drops the item: with file null, nothing is
                        // added to mChildBeans.
                        file = null;
                    } finally {
                        // The stream is closed whether or not the copy succeeded; a failure while
                        // closing is only logged.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            if (file != null) {
                mChildBeans.add(new ChildBean(file.getPath()));
            }
            Log.i("fileTransfer", "onSend : fileInfo = " + fileInfo.toString());
        } else if (transferType == TransferableType.CONTACT) {
            // A contact transfer discards anything collected so far, so the record then holds only
            // the contacts.
            mChildBeans.clear();
            mCurrentType = 5;
            TfContactInfo tfContactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                // Contact items carry a name and phone instead of a path, so they have no file
                // length when sizes are summed.
                mChildBeans.add(new ChildBean(contactInfo.getName(), contactInfo.getPhone()));
            }
        }
    }

    /**
     * Callback for the host, fired when the completed count equals the total, after the transfer
     * record has been built.
     */
    public interface ReceiveListener {

        void accomplish();
    }
}
