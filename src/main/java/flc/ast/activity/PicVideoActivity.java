/*
 * Shows the device's images or videos in a three-column grid, chosen by an integer mode passed as
 * the "pos" extra. Modes 1 and 2 allow many picks and send them by putting the files into
 * TransferableSendManager and showing a QR popup. Modes 3, 4 and 5 allow one pick: they open the
 * video or picture format screen, or return the path to the caller. initView must read the mode
 * and build the adapter before getData loads media in the background and fills that adapter. The
 * selection lives both in each entity's checked flag and in mSelList, and every selection method
 * updates both.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import util.MimeTypeUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityPicVideoBinding;
import flc.ast.popup.FileSendShowQrPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import loader.MediaFileLoader;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicVideoActivity extends BaseAc<ActivityPicVideoBinding> {

    /**
     * Adapter position of the single checked item in modes 3 to 5; it starts at 0, so the first
     * single pick clears item 0 before checking the tapped one.
     */
    private int mCurrentIndex;
    /**
     * True when the next tap on the select-all button should select everything, false when it
     * should clear everything.
     */
    private boolean mClickAll;
    /**
     * Paths checked in modes 1 and 2, kept free of duplicates; created only in setTitle for those
     * modes.
     */
    private List<String> mSelList;
    /**
     * Send-record entries rebuilt from mSelList on every send.
     */
    private List<ChildBean> mChildBeans;
    /**
     * Path of the single picked item in modes 3 to 5; empty until the user taps an item.
     */
    private String mSelPath;
    /**
     * Screen mode read from the "pos" extra; 0 when the extra is absent, which matches no case.
     */
    private int mEnterType;
    private AlbumAdapter mAlbumAdapter;

    /**
     * Opens the screen without waiting for a result; pos becomes mEnterType.
     */
    public static void start(Context context, int pos) {
        Intent intent = IntentUtil.getIntent(context, PicVideoActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also stores requestCode as the "type" extra and asks for a result, which
     * mode 5 sets to the picked path.
     */
    public static void startForResult(Activity activity, int pos, int requestCode) {
        Intent intent = IntentUtil.getIntent(activity, PicVideoActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Loads media off the main thread behind a loading dialog and shows either the grid or the
     * empty-state text. It reads mEnterType and mAlbumAdapter, so it needs initView to have run
     * first.
     */
    private void getData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> mediaList = null;
                // The loader argument follows the same image/video split that setTitle gives the
                // adapter: 1 for modes 1, 4 and 5, and 2 for modes 2 and 3. Any other mode emits
                // null, which accept treats as an empty list.
                switch (mEnterType) {
                    case 1:
                        mediaList = MediaFileLoader.loadMedia(mContext, 1);
                        break;
                    case 2:
                    case 3:
                        mediaList = MediaFileLoader.loadMedia(mContext, 2);
                        break;
                    case 4:
                    case 5:
                        mediaList = MediaFileLoader.loadMedia(mContext, 1);
                        break;
                }
                emitter.onNext(mediaList);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(list);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                // The dialog closes after a 500 ms delay in both branches.
                dismissDialog(500L);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // The mode must be read before setTitle, because setTitle branches on it to build the
        // adapter and lists.
        getStartEvent1(mDataBinding.rlContainer1);
        mEnterType = getIntent().getIntExtra("pos", 0);
        setTitle();
        // Nothing is selected yet, so the first select-all tap selects everything.
        mClickAll = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Sets more than the title. It creates the adapter, sets its video flag and the visible
     * controls for the mode, and creates mSelList and mChildBeans only for modes 1 and 2, the only
     * modes whose code paths use them.
     */
    private void setTitle() {
        mAlbumAdapter = new AlbumAdapter();
        switch (mEnterType) {
            case 1:
                mAlbumAdapter.isVideo = false;
                mDataBinding.tvTitle.setText(R.string.pic_transfer_text);
                mSelList = new ArrayList<>();
                mChildBeans = new ArrayList<>();
                mDataBinding.tvConfirm.setVisibility(View.GONE);
                break;
            case 2:
                mAlbumAdapter.isVideo = true;
                mDataBinding.tvTitle.setText(R.string.video_transfer_text);
                mSelList = new ArrayList<>();
                mChildBeans = new ArrayList<>();
                mDataBinding.tvConfirm.setVisibility(View.GONE);
                break;
            case 3:
                mAlbumAdapter.isVideo = true;
                mDataBinding.tvTitle.setText(R.string.choose_video_text);
                mDataBinding.tvSelectAll.setVisibility(View.GONE);
                mDataBinding.tvConfirm.setVisibility(View.VISIBLE);
                mDataBinding.tvConfirm.setOnClickListener(this);
                mDataBinding.llBottom.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                mAlbumAdapter.isVideo = false;
                mDataBinding.tvTitle.setText(R.string.choose_pic_text);
                mDataBinding.tvSelectAll.setVisibility(View.GONE);
                mDataBinding.tvConfirm.setVisibility(View.VISIBLE);
                mDataBinding.tvConfirm.setOnClickListener(this);
                mDataBinding.llBottom.setVisibility(View.GONE);
                break;
        }
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped before any dispatch.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvTitle:
                onBackPressed();
                break;
            // Every view other than the title goes to the base class, including the send,
            // select-all and confirm buttons registered in initView.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Syncs the select-all button with the grid. If any item is unchecked, the button shows
     * unselected and the next tap selects all. With no items at all, the loop finds nothing
     * unchecked, so the button shows selected.
     */
    private void hasSelectAll() {
        boolean have = false;
        for (SelectMediaEntity albumListBean : mAlbumAdapter.getData()) {
            if (!albumListBean.isChecked()) have = true;
        }
        if (have) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Clears both the list and every checked flag; the caller refreshes the adapter afterwards.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (SelectMediaEntity albumListBean : mAlbumAdapter.getData()) {
            albumListBean.setChecked(false);
        }
    }

    /**
     * Rebuilds mSelList from scratch, so it holds exactly the adapter's paths in adapter order,
     * with no leftovers from single taps.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (SelectMediaEntity albumListBean : mAlbumAdapter.getData()) {
            albumListBean.setChecked(true);
            mSelList.add(albumListBean.getPath());
        }
    }

    /**
     * Builds a send record from mChildBeans. The total size is the sum of file lengths, and the
     * description is count, label and size with no decimal places. For example, 3 files totalling
     * 2,500,000 bytes give "3", the label, then the size formatted in MB. The type is set only for
     * modes 1 and 2.
     */
    private void addSendRecordData() {
        if (CollectionUtils.isEmpty(mChildBeans)) return;
        long sendSize = 0;
        for (ChildBean childBean : mChildBeans) {
            sendSize += FileUtils.getLength(childBean.getPath());
        }
        SendBean sendBean = new SendBean();
        switch (mEnterType) {
            case 1:
                sendBean.setType(1);
                break;
            case 2:
                sendBean.setType(2);
                break;
        }
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        String desc = mChildBeans.size() + getString(R.string.file_size_text)
                + ConvertUtils.byte2FitMemorySize(sendSize, 0);
        sendBean.setDesc(desc);
        sendBean.setBeans(mChildBeans);
    }

    /**
     * Turns each selected path into a FileInfo with its name, MIME type from the extension, an
     * image or video file type matching the mode, its length and a file URI. It also records each
     * path as a ChildBean. The list is handed to the shared send manager before the QR popup
     * opens.
     */
    private void sendPicOrVideo() {
        // Cleared first so that repeated sends do not pile up entries from earlier sends.
        mChildBeans.clear();
        List<Transferable> transferables = new ArrayList<>();
        for (String s : mSelList) {
            FileInfo fileInfo = null;
            switch (mEnterType) {
                case 1:
                    fileInfo = new FileInfo(FileUtils.getFileName(s),
                            MimeTypeUtil.getMimeType(FileUtils.getFileExtension(s)),
                            FileType.IMAGE, FileUtils.getLength(s));
                    break;
                case 2:
                    fileInfo = new FileInfo(FileUtils.getFileName(s),
                            MimeTypeUtil.getMimeType(FileUtils.getFileExtension(s)),
                            FileType.VIDEO, FileUtils.getLength(s));
                    break;
            }
            fileInfo.setUriStr(UriUtils.file2Uri(FileUtils.getFileByPath(s)).toString());
            transferables.add(fileInfo);
            mChildBeans.add(new ChildBean(s));
        }
        addSendRecordData();
        TransferableSendManager.getInstance().setTransferables(transferables);
        showSendShowQrPopup();
    }

    private void editVideo2Format() {
        VideoFormatActivity.start(mContext, mSelPath);
    }

    /**
     * Only modes 1 and 2 send; an empty selection shows a hint instead.
     */
    private void clickConfirm() {
        switch (mEnterType) {
            case 1:
            case 2:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    sendPicOrVideo();
                } else {
                    ToastUtils.showShort(R.string.no_choose_tips);
                }
                break;
        }
    }

    /**
     * The popup is destroyed when dismissed, so each send builds a new one.
     */
    private void showSendShowQrPopup() {
        new XPopup.Builder(mContext).hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true).asCustom(new FileSendShowQrPopup(mContext)).show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelectAll:
                // Select-all toggles on mClickAll, then refreshes the grid and the send button's
                // count text.
                if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.transfer_left_hint)), "", mDataBinding.tvSend);
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvSend:
                clickConfirm();
                break;
            case R.id.tvConfirm:
                // Confirm needs a single picked path. Mode 3 opens video formatting, mode 4 opens
                // picture formatting, and mode 5 returns the path under "path" with RESULT_OK and
                // closes.
                if (!TextUtils.isEmpty(mSelPath)) {
                    if (mEnterType == 3) {
                        editVideo2Format();
                    } else if (mEnterType == 4) {
                        PicFormatActivity.start(mContext, mSelPath);
                    } else if (mEnterType == 5) {
                        Intent intent = new Intent();
                        intent.putExtra("path", mSelPath);
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }
                } else {
                    ToastUtils.showShort(R.string.no_choose_tips);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
        // Multi-select modes toggle the tapped item. Unchecking removes every matching path from
        // mSelList. Checking adds the path only if it is not already there, so the list stays
        // duplicate-free. After either branch, the select-all state is recomputed.
        if (mEnterType == 1 || mEnterType == 2) {
            boolean have = false;
            if (mAlbumAdapter.getItem(position).isChecked()) {
                mAlbumAdapter.getItem(position).setChecked(false);
                mAlbumAdapter.notifyDataSetChanged();
                Iterator<String> iterator = mSelList.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mAlbumAdapter.getItem(position).getPath().equals(path)) {
                        iterator.remove();
                    }
                }
                SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.send_text)), "", mDataBinding.tvSend);
            } else {
                mAlbumAdapter.getItem(position).setChecked(true);
                mAlbumAdapter.notifyDataSetChanged();
                for (String s : mSelList) {
                    if (mAlbumAdapter.getItem(position).getPath().equals(s))
                        have = true;
                }
                if (!have) mSelList.add(mAlbumAdapter.getItem(position).getPath());

                SelectionHintUtil.showSelectedCount(mSelList, new StringBuilder().append(getString(R.string.send_text)), "", mDataBinding.tvSend);
            }
            hasSelectAll();
        } else {
            mSelPath = mAlbumAdapter.getItem(position).getPath();
            mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
            mAlbumAdapter.getItem(position).setChecked(true);
            mCurrentIndex = position;
            mAlbumAdapter.notifyDataSetChanged();
        }
    }
}
