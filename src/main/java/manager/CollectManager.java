/*
 * Keeps one shared manager of FolderItem lists, giving BaseCollectManager its key, Gson list type
 * and preferences name.
 */
package manager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

import bean.FolderItem;
import flc.ast.manager.BaseCollectManager;

/**
 * Stores the user's own folders.
 */
public class CollectManager extends BaseCollectManager<FolderItem> {
    private static CollectManager sInstance;

    /**
     * Synchronized so that concurrent first calls still create exactly one instance.
     */
    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }

    @NonNull
    @Override
    public String getKey() {
        return "self_folders";
    }

    @NonNull
    @Override
    public Type getListType() {
        // Gives the List<FolderItem> type so Gson can rebuild the typed list.
        return GsonUtils.getListType(FolderItem.class);
    }

    @Override
    public String getSpName() {
        return "folder_collect";
    }
}
