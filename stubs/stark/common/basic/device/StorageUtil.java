// Stand-in for the maker's framework class stark.common.basic.device.StorageUtil (not served anywhere).
package stark.common.basic.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

public class StorageUtil {

    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static String getAvailableMemorySize(Context context, StatFs statFs) {
        return Formatter.formatFileSize(context, statFs.getAvailableBytes());
    }
}
