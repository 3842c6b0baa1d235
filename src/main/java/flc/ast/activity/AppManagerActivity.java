/*
 * Lists installed non-system apps and launches one on tap; in edit mode it lets the user pick a
 * single app and request its uninstall through the system. mClickEdit toggles edit mode together
 * with the adapter's showCheck flag, and mCurrentIndex tracks the one picked row. Delete first
 * checks for a selection, then obtains REQUEST_DELETE_PACKAGES if needed, then starts the system
 * uninstall screen. The row is dropped once the app's install path comes back empty, which is
 * checked both after the request and in onResume.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkManagerAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityAppManagerBinding;
import flc.ast.popup.DeletePopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 应用管理
 */
public class AppManagerActivity extends BaseAc<ActivityAppManagerBinding> {

    private ApkManagerAdapter mApkAdapter;
    /**
     * True while not in edit mode, meaning the next tap on the edit button enters edit mode.
     */
    private boolean mClickEdit;  //点击编辑
    /**
     * Index of the single picked row. It starts at 0 and is reset to 0 after onResume removes an
     * uninstalled app.
     */
    private int mCurrentIndex; //当前选择角标

    @Override
    public int onCreate() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initView() {
        mClickEdit = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);


        mApkAdapter = new ApkManagerAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvTitle:
                    onBackPressed();
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ApkManagerAdapter) {
            // In edit mode only one app is selected at a time: the previous index is cleared
            // before the tapped row is set. For example, picking row 2 after row 0 leaves only row
            // 2 selected. Outside edit mode, the tap opens the app instead.
            if (mApkAdapter.showCheck) {
                mApkAdapter.getItem(mCurrentIndex).setSelected(false);
                mApkAdapter.getItem(position).setSelected(true);
                mCurrentIndex = position;
                mApkAdapter.notifyDataSetChanged();
            } else {
                AppUtils.launchApp(mApkAdapter.getItem(position).pkgName);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                if (mClickEdit) {
                    mClickEdit = false;
                    // Entering edit mode turns the button into a cancel button with outlined blue
                    // styling and shows the bottom delete bar.
                    mDataBinding.tvEdit.setText(getString(R.string.cancel_text));
                    mApkAdapter.showCheck = true;
                    mApkAdapter.notifyDataSetChanged();
                    mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_stroke_11dp_bg);
                    mDataBinding.tvEdit.setTextColor(Color.parseColor("#3A7BFF"));
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    cancelEdit();
                }
                break;
            case R.id.tvDelete:
                // With nothing picked, delete shows a tip instead of the confirm popup.
                if (hasSelApk()) {
                    showDeletePopup();
                } else {
                    ToastUtils.showShort(R.string.no_select_tips);
                }
                break;
        }
    }


    @Override
    public void initData() {
        getApks();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the uninstall request: the picked app leaves the list once it is gone.
        if (mApkAdapter.showCheck && mCurrentIndex < mApkAdapter.getData().size()
                && TextUtils.isEmpty(AppUtils.getAppPath(mApkAdapter.getItem(mCurrentIndex).pkgName))) {
            // The size check keeps getItem inside the list when mCurrentIndex is past its end. An
            // empty install path is taken to mean the package is no longer installed.
            mApkAdapter.remove(mApkAdapter.getItem(mCurrentIndex));
            mCurrentIndex = 0;
            cancelEdit();
        }
    }

    /**
     * 取消编辑
     */
    private void cancelEdit() {
        setSelectNot();
        mClickEdit = true;
        mDataBinding.tvEdit.setText(R.string.manager_text);
        mApkAdapter.showCheck = false;
        mDataBinding.tvEdit.setBackgroundResource(R.drawable.shape_solde_11dp_bg);
        mDataBinding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"));
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    /**
     * 获取本地应用
     */
    private void getApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> data) {

                // Builds one bean per package name, or shows the empty view for a null or empty
                // result. Either way, the loading dialog is dismissed with a 500L delay.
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
                dismissDialog(500L);
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> pkgNames = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(pkgNames);
            }
        });
    }

    /**
     * 是否选择了应用
     */
    private boolean hasSelApk() {
        List<ApkBean> apkBeans = mApkAdapter.getData();
        boolean hasSelApk = false;
        // Stops at the first selected item; an empty list gives false.
        for (ApkBean apkBean : apkBeans) {
            if (apkBean.isSelected()) {
                hasSelApk = true;
                break;
            }
        }
        return hasSelApk;
    }

    /**
     * 取消所有选中
     */
    private void setSelectNot() {
        // Clears every selection flag and redraws the list; cancelEdit relies on this when leaving
        // edit mode.
        if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
            for (ApkBean item : mApkAdapter.getData()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }
        mApkAdapter.notifyDataSetChanged();
    }

    /**
     * 显示删除弹窗
     */
    private void showDeletePopup() {
        // With the permission held, a confirm popup that cannot be closed by tapping outside asks
        // first. Without it, the permission is requested, and once it is granted the uninstall
        // starts with no confirm popup.
        if (PermissionUtils.isGranted("android.permission.REQUEST_DELETE_PACKAGES")) {
            DeletePopup deletePopup = new DeletePopup(mContext);
            deletePopup.message = getString(R.string.uninstall_app_tips);
            deletePopup.setListener(new DeletePopup.DeleteListener() {
                @Override
                public void onDeleteConfirm() {
                    uninstallApp();
                }
            });
            new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .hasBlurBg(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(deletePopup)
                    .show();
        } else {
            StkPermissionHelper.permission("android.permission.REQUEST_DELETE_PACKAGES")
                    .reqPermissionDesc("卸载App功能需要访问删除App权限用于允许删除App,是否申请权限呢？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            uninstallApp();
                        }
                    })
                    .request();
        }
    }

    /**
     * 卸载应用
     */
    private void uninstallApp() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean data) {
                // startActivity returns as soon as the uninstall screen is launched, so this check
                // usually still finds the app installed. The row is removed here only if the path
                // is already empty; otherwise onResume handles it on return.
                String appPath = AppUtils.getAppPath(mApkAdapter.getItem(mCurrentIndex).pkgName);
                if (TextUtils.isEmpty(appPath)) {
                    mApkAdapter.remove(mApkAdapter.getItem(mCurrentIndex));
                    mApkAdapter.notifyDataSetChanged();
                    cancelEdit();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String packageName = mApkAdapter.getItem(mCurrentIndex).pkgName;
                if (!StringUtils.isSpace(packageName)) {
                    Application app = Utils.getApp();
                    // ACTION_DELETE with a package URI opens the system uninstall prompt. NEW_TASK
                    // is required because the intent starts from the Application context rather
                    // than an Activity. A blank package name skips the intent, but true is still
                    // emitted.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + packageName));
                    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                emitter.onNext(true);
            }
        });
    }
}
