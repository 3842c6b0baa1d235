/*
 * Hosts a page with four entry points: audio, picture and video format screens, plus a record
 * screen. initView sets this fragment as the click listener for the four views, and
 * onClickCallback branches on the tapped view's id. Three of the launches are wrapped in a runtime
 * permission request, so their target activity opens only from the granted callback.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.activity.SelAudioActivity;
import flc.ast.databinding.FragmentChangeBinding;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class ChangeFragment extends BaseNoModelFragment<FragmentChangeBinding> {

    @Override
    public int getPageType() {
        // Fixed page type returned to the base class; FolderFragment returns 3.
        return 2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The two event containers are registered with the statistics proxy before any click
        // listeners are attached.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv5Container);
        // The fragment itself is set as listener for all four views; onClickCallback switches on
        // their ids.
        mDataBinding.flAudioFormat.setOnClickListener(this);
        mDataBinding.flPicFormat.setOnClickListener(this);
        mDataBinding.tvVideoFormat.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_change;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.flAudioFormat:
                // Audio, picture and video entries each request a library-defined permission with
                // its own tips string; if the user declines, onGranted never runs and nothing
                // opens.
                StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                    .reqPermissionDesc(getString(R.string.audio_format_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            // false and 0 are passed straight to SelAudioActivity.start.
                            SelAudioActivity.start(getActivity(), false, 0);
                        }
                    }).request();
                break;
            case R.id.flPicFormat:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.pic_format_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            // Picture and video share PicVideoActivity and differ only by the
                            // integer passed: 4 here, 3 for the video entry.
                            PicVideoActivity.start(mContext, 4);
                        }
                    }).request();
                break;
            case R.id.ivRecord:
                // The record screen opens directly, with no permission request.
                startActivity(ChangeRecordActivity.class);
                break;
            case R.id.tvVideoFormat:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.video_format_req_tips)).callback(new StkPermissionHelper.ACallback() {

                        @Override
                        public void onGranted() {
                            PicVideoActivity.start(mContext, 3);
                        }
                    }).request();
                break;
            default:
                break;
        }
    }
}
