/*
 * Shows an image received through the "path" extra and lets the user choose an output format from
 * a two-column grid of the pic_format labels. The start button decodes the image and re-encodes it
 * off the main thread through RxUtil while FormatIngDialog shows progress. When the dialog reports
 * completion, it closes PicVideoActivity and this screen. The image can be replaced by picking
 * again through PicVideoActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgFormatAdapter;
import flc.ast.databinding.ActivityPicFormatBinding;
import flc.ast.dialog.FormatIngDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 图片格式转换
 */
public class PicFormatActivity extends BaseAc<ActivityPicFormatBinding> {

    /**
     * Request code used when picking a replacement image.
     */
    private int SELECT_PIC_AGAIN_CODE = 1100;

    /**
     * Path of the image being converted. It is set from the launch extra and replaced by a
     * successful re-pick.
     */
    public String mImgPath;

    private ImgFormatAdapter mImgFormatAdapter;

    //等待弹窗
    private FormatIngDialog mFormatIngDialog;

    /**
     * Resets the dialog to 0 of 100 before the background work. The result arrives in accept.
     */
    private void saveImg() {
        mFormatIngDialog.hasSuccess = false;
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Bitmap bitmap = null;
                // A blank path leaves the bitmap null. ImageUtils.save returns false for an empty
                // bitmap, so the failure branch runs.
                if (!StringUtils.isSpace(mImgPath)) {
                    bitmap = BitmapFactory.decodeFile(mImgPath);
                }
                String[] resArr = getResources().getStringArray(R.array.pic_format);
                // The extension is "." followed by the label at the selected index, taken from the
                // same array that fills the grid.
                String picPath = FileUtil.generateFilePath("/changeFolder", "." + resArr[mImgFormatAdapter.selectedPosition]);
                boolean ret = false;
                // Indexes 1 and 2 both write JPEG. Any other index leaves ret false.
                switch (mImgFormatAdapter.selectedPosition) {
                    case 0: {
                        ret = ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.PNG);
                        break;
                    }

                    case 1: {
                        ret = ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.JPEG);
                        break;
                    }

                    case 2: {
                        ret = ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.JPEG);
                        break;
                    }

                    case 3: {
                        ret = ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.WEBP);
                        break;
                    }
                }
                emitter.onNext(ret);
            }

            @Override
            public void accept(Boolean success) {
                // Both branches set hasSuccess before the dialog is completed or dismissed.
                if (success) {
                    mFormatIngDialog.hasSuccess = true;
                    mFormatIngDialog.completeShow();
                } else {
                    mFormatIngDialog.hasSuccess = true;
                    mFormatIngDialog.dismiss();
                    ToastUtils.showShort(R.string.save_failure_tips);
                }
            }
        });
    }

    /**
     * Opens the converter for the image at path.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicFormatActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        mImgPath = getIntent().getStringExtra("path");
        Glide.with(mContext).load(mImgPath).fitCenter().into(mDataBinding.ivImg);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mImgFormatAdapter = new ImgFormatAdapter();
        mDataBinding.rvList.setAdapter(mImgFormatAdapter);
        mImgFormatAdapter.setOnItemClickListener(this);
        String[] picFormatArr = getResources().getStringArray(R.array.pic_format);
        // The grid items are the format labels, and the chosen one is kept in the adapter's
        // selectedPosition.
        mImgFormatAdapter.setList(Arrays.asList(picFormatArr));

        mFormatIngDialog = new FormatIngDialog(mContext);
        mDataBinding.ivChangePic.setOnClickListener(this);
        mFormatIngDialog.setListener(new FormatIngDialog.FormatCompleteListener() {
            @Override
            public void onComplete() {
                // Closing PicVideoActivity first means backing out does not return to the picker.
                ActivityUtils.finishActivity(PicVideoActivity.class);
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current image.
        if (resultCode == RESULT_OK) {
            // Any OK result replaces the image, whatever its request code, and the result is
            // expected to carry "path".
            mImgPath = data.getStringExtra("path");
            Glide.with(mContext).load(mImgPath).into(mDataBinding.ivImg);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivChangePic) {
            // The picker is opened for a result under SELECT_PIC_AGAIN_CODE.
            PicVideoActivity.startForResult(this, 5, SELECT_PIC_AGAIN_CODE);
        } else if (id == R.id.tvStart) {
            saveImg();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_format;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ImgFormatAdapter) {
            // The choice is stored on the adapter, and a full refresh redraws which label is
            // selected.
            mImgFormatAdapter.selectedPosition = position;
            mImgFormatAdapter.notifyDataSetChanged();
        }
    }

}
