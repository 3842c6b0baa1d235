/*
 * Hosts the transfer tab. initView registers the fragment for three views, and onClickCallback
 * routes each click by view id. Sending shows TransferFilePopup with a listener that holds this
 * fragment. Receiving and each send kind go through StkPermissionHelper, and the next screen
 * starts only from onGranted. The public choose methods are the entry points for each send kind.
 */
package flc.ast.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.activity.SendFileSearchActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.popup.TransferFilePopup;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Transfer tab: send (the kind is picked in TransferFilePopup), receive by scanning the sender's QR,
 * and search files to send. Each kind opens its screen only once its permission is granted.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Passing this for all three views means the clicks are told apart by view id in
        // onClickCallback.
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvReceive.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSend:
                // A new popup is built on each click; HomeTransferListener gets this fragment, so
                // the picked kind can be acted on here.
                TransferFilePopup popup = new TransferFilePopup(mContext);
                popup.setListener(new HomeTransferListener(this));
                new XPopup.Builder(mContext).asCustom(popup).show();
                break;
            case R.id.tvReceive:
                // Receiving needs the camera for the QR scanner; if permission is refused,
                // onGranted never runs and nothing opens.
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.home_camera_req_tips)).callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(FileScanQrActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivSearch:
                String content = mDataBinding.etSearch.getText().toString();
                // isEmpty only checks for zero length, so a query of a single space passes and is
                // sent on as " ".
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.please_input_content_tips);
                    // Returns early after the toast, so no search screen opens.
                    return;
                }
                SendFileSearchActivity.start(mContext, content);
                break;
            default:
                break;
        }
    }

    public void chooseAudio() {
        // The permission is a custom string handed to StkPermissionHelper rather than a Manifest
        // constant; the audio screen opens only once it reports granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.home_audio_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(AudioActivity.class);
                }
            }).request();
    }

    public void chooseVideo() {
        chooseMedia(2);
    }

    public void choosePic() {
        chooseMedia(1);
    }

    public void chooseContact() {
        // The contacts screen opens only after READ_CONTACTS is granted.
        StkPermissionHelper.permission(Manifest.permission.READ_CONTACTS)
            .reqPermissionDesc(getString(R.string.home_contact_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    startActivity(ContactActivity.class);
                }
            }).request();
    }

    // Pictures (1) and videos (2) share one permission and one screen.
    private void chooseMedia(int pos) {
        // pos is captured by the callback and passed unchanged to PicVideoActivity.start; for
        // example, choosePic sends 1.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.home_media_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    PicVideoActivity.start(mContext, pos);
                }
            }).request();
    }
}
