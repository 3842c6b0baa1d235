// Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper (not served anywhere).
package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static Builder permission(String... perms) {
        return new Builder(perms);
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(null);
    }

    public static class Builder {
        // null asks for all-files access
        private final String[] mPerms;
        private ACallback mCallback;

        private Builder(String[] perms) {
            mPerms = perms;
        }

        // The system's own dialog is shown instead of the description.
        public Builder reqPermissionDesc(String desc) {
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            if (mPerms == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    mCallback.onGranted();
                } else {
                    ActivityUtils.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + Utils.getApp().getPackageName())));
                }
                return;
            }
            String[] perms = mPerms == null ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE} : toSystem(mPerms);
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), perm) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.permission(perms).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            mCallback.onGranted();
                        }

                        @Override
                        public void onDenied() {
                            mCallback.onDenied();
                        }
                    }).request();
                    return;
                }
            }
            mCallback.onGranted();
        }

        private static String[] toSystem(String[] perms) {
            boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            List<String> list = new ArrayList<>();
            for (String perm : perms) {
                if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(perm)) {
                    if (tiramisu) {
                        list.add(Manifest.permission.READ_MEDIA_IMAGES);
                        list.add(Manifest.permission.READ_MEDIA_VIDEO);
                    } else {
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else if ("stark.permission.ACCESS_AUDIO".equals(perm)) {
                    list.add(tiramisu ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    list.add(perm);
                }
            }
            return list.toArray(new String[0]);
        }
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}
