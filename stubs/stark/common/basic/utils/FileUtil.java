// Stand-in for the maker's framework class stark.common.basic.utils.FileUtil (not served anywhere).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    public static String generateFilePath(String dir, String suffix) {
        return generateFilePathByName(dir, System.currentTimeMillis() + suffix);
    }

    public static String generateFilePathByName(String dir, String fileName) {
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + fileName;
    }
}
