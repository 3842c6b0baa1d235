/*
 * Lists installed non-system apps, lets the user pick some, and hands the picked APK files to the
 * file transfer sender before showing a QR popup. Item taps and the select-all toggle keep two
 * parallel lists in step: mSelApkBeans holds the picked beans, and mChildBeans holds one ChildBean
 * per picked package name. Sending first builds a record summary from mChildBeans. It then
 * converts mSelApkBeans into FileInfo transferables and passes them to TransferableSendManager.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAppBinding;
import flc.ast.popup.FileSendShowQrPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 发送应用
 */
public class AppActivity extends BaseAc<ActivityAppBinding> {

    /**
     * Holds the next action of the select-all button, not its current look. True means the next
     * tap selects everything, and false means it clears everything. It starts true, and
     * hasSelectAllFile recomputes it after each item tap.
     */
    private boolean mSelectAll; //是否选择全部
    private ApkAdapter mApkAdapter;
    /**
     * Kept in the same order and count as mChildBeans by addOrDelApkBean and selectAllOrNotAudio.
     */
    private List<ApkBean> mSelApkBeans = new ArrayList<>();

    //已选择文件数据
    private List<ChildBean> mChildBeans = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.llBottom);
        mSelectAll = true;

        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new ApkAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvTitle:
                    onBackPressed();
                    break;
                case R.id.tvSelectAll:
                    // With no apps loaded, the toggle only shows a hint, and neither selection
                    // list changes.
                    if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
                        if (mSelectAll) {
                            mSelectAll = false;
                            mDataBinding.tvSelectAll.setSelected(true);
                            selectAllOrNotAudio(true);
                        } else {
                            mSelectAll = true;
                            mDataBinding.tvSelectAll.setSelected(false);
                            selectAllOrNotAudio(false);
                        }
                        break;
                    } else {
                        ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                        break;
                    }
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Flips the tapped item and redraws only that row, then syncs the selection lists and the
        // select-all button.
        ApkBean apkBean = mApkAdapter.getItem(position);
        apkBean.setSelected(!apkBean.isSelected());
        mApkAdapter.notifyItemChanged(position);
        addOrDelApkBean(apkBean);
        hasSelectAllFile();
    }

    /**
     * 是否是全选类型
     */
    private void hasSelectAllFile() {
        // The result depends only on whether any item is unselected. For example, with three apps
        // and two picked, hasUnselected is true, so the button shows as unselected and its next
        // tap selects all.
        boolean hasUnselected = false;
        List<ApkBean> apkBeans = mApkAdapter.getData();
        for (ApkBean apkBean : apkBeans) {
            if (!apkBean.isSelected()) {
                hasUnselected = true;
            }
        }

        if (hasUnselected) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // Send is refused with a toast while nothing is picked, so this path never gives
                // the send manager an empty list.
                if (CollectionUtils.isEmpty(mSelApkBeans)) {
                    ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                    return;
                }
                sendTransfer();
                break;
        }
    }

    @Override
    public void initData() {
        loadApks();
    }

    /**
     * 加载应用
     */
    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> data) {
                dismissDialog();
                // Each bean gets only its package name. A null or empty result shows the empty
                // view instead of the list.
                if (!CollectionUtils.isEmpty(data)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    List<ApkBean> beans = new ArrayList<>();
                    for (String s : data) {
                        ApkBean bean = new ApkBean();
                        bean.pkgName = s;
                        beans.add(bean);
                    }
                    mApkAdapter.setList(beans);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // The result holds package names of non-system installed apps only; the single
                // emitted list is rendered in accept.
                List<String> pkgNames = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(pkgNames);
            }
        });
    }

    /**
     * 选择和反选应用
     */
    private void selectAllOrNotAudio(boolean isSelectAll) {
        // Both lists are cleared first, so a select-all rebuilds them from the adapter data in
        // order rather than adding duplicates. On deselect they stay empty.
        mSelApkBeans.clear();
        mChildBeans.clear();
        if (isSelectAll) {
            for (ApkBean apkBean : mApkAdapter.getData()) {
                if (!apkBean.isSelected()) {
                    apkBean.setSelected(true);
                }
                mSelApkBeans.add(apkBean);
                mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
            mDataBinding.tvSelectAll.setSelected(true);
        } else {
            for (ApkBean apkBean : mApkAdapter.getData()) {
                if (apkBean.isSelected()) {
                    apkBean.setSelected(false);
                }
            }
            mDataBinding.tvSelectAll.setSelected(false);
        }

        mApkAdapter.notifyDataSetChanged();
        // Refreshes the send button text with the number of picked apps after every bulk change.
        SelectionHintUtil.showSelectedCount(mSelApkBeans, new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend);
    }

    /**
     * 添加或删除应用
     */
    private void addOrDelApkBean(ApkBean apkBean) {
        if (apkBean.isSelected()) {
            // The contains check stops a second entry for the same bean. The matching ChildBean is
            // keyed by the package name.
            if (!mSelApkBeans.contains(apkBean)) {
                mSelApkBeans.add(apkBean);
                mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
        } else {
            mSelApkBeans.remove(apkBean);
            // Here a ChildBean's path holds the package name, so every entry whose path equals it
            // is removed. The iterator is used so entries can be removed while looping.
            Iterator<ChildBean> iterator = mChildBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPath().equals(apkBean.pkgName)) {
                    iterator.remove();
                }
            }
        }
        SelectionHintUtil.showSelectedCount(mSelApkBeans, new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend);
    }

    /**
     * 发送
     */
    private void sendTransfer() {
        // The record summary is built first, and the transferables are set on the shared send
        // manager before the popup opens.
        addSendRecordData();
        List<Transferable> transferables = convert(mSelApkBeans);
        TransferableSendManager.getInstance().setTransferables(transferables);
        showSendShowQrPopup();
    }

    /**
     * 构建交换对象直接转让数据
     */
    private static List<Transferable> convert(List<ApkBean> apkBeans) {
        List<Transferable> transferables = new ArrayList<>();
        for (ApkBean apkBean : apkBeans) {
            // Resolves each package to its installed APK. The sent name is the app label plus
            // ".apk", so an app labelled Notes is sent as Notes.apk, with type APK, a URI built
            // from the APK file, and the file's length in bytes.
            AppUtils.AppInfo pkgInfo = AppUtils.getAppInfo(apkBean.pkgName);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(pkgInfo.getName() + ".apk");
            fileInfo.setFileType(FileType.APK);
            File file = new File(pkgInfo.getPackagePath());
            fileInfo.setUriStr(AeUtil.file2Uri(file).toString());
            fileInfo.setSize(file.length());
            transferables.add(fileInfo);
        }
        return transferables;
    }

    /**
     * 弹出发送二维码弹窗
     */
    private void showSendShowQrPopup() {
        FileSendShowQrPopup fileSendShowQrPopup = new FileSendShowQrPopup(mContext);
        // Tapping outside closes the popup, and it is destroyed on dismiss, so each send creates a
        // fresh one.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(fileSendShowQrPopup)
                .show();
    }

    /**
     * 构建发送记录
     */
    private void addSendRecordData() {
        // Returns without building a record when nothing is picked.
        if (CollectionUtils.isEmpty(mChildBeans)) {
            return;
        }
        long totalSize = 0;
        for (ChildBean bean : mChildBeans) {
            // Sums the sizes of each package's installed APK. For example, APKs of 3 MB and 5 MB
            // give 8 MB, which is formatted with zero decimal places after the file count and the
            // size label. The record type is fixed at 4, and the time has minute precision.
            totalSize += FileUtils.getLength(AppUtils.getAppPath(bean.getPath()));
        }
        SendBean recordBean = new SendBean();
        recordBean.setType(4);
        recordBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        recordBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        recordBean.setBeans(mChildBeans);
    }
}
