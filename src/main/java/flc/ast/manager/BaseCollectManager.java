/*
 * Keeps a list of items of one type, saved as JSON in a named SharedPreferences store through
 * SPUtils, and tells registered listeners about every change. Subclasses supply the store name,
 * the key and the generic list Type that Gson needs to rebuild the items. The constructor loads
 * the list once. After that, each change to the list is saved right away and only then passed to
 * the listeners. Lookups, duplicate checks and replacement all rely on the item type's equals.
 */
package flc.ast.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class BaseCollectManager<T> {
    /**
     * The in-memory copy of the stored list, which is never null once the constructor ends. It has
     * no duplicates as long as items only enter through add or updateCollect.
     */
    private List<T> collectList;
    /**
     * Listeners are called in the order they were registered, and add skips any listener already
     * present.
     */
    private List<CollectListener<T>> listeners;
    public SPUtils spUtils;

    public interface CollectListener<T> {
        void onAddCollect(T item);

        void onDelCollect(T item);

        void onUpdateCollect(T oldItem, T newItem);
    }

    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract Type getListType();

    public abstract String getSpName();

    /**
     * The constructor calls getSpName, getKey and getListType, so subclass versions run before the
     * subclass's own field initializers and should not rely on instance fields.
     */
    public BaseCollectManager() {
        this.listeners = new ArrayList<>();
        this.spUtils = SPUtils.getInstance(getSpName());
        String json = this.spUtils.getString(getKey());
        // Restore the saved list, falling back to an empty one
        if (!TextUtils.isEmpty(json)) {
            this.collectList = GsonUtils.fromJson(json, getListType());
        }
        // A missing or empty saved string, or JSON that Gson parses to null, leaves an empty list
        // instead of null.
        if (this.collectList == null) {
            this.collectList = new ArrayList<>();
        }
    }

    private void notifyAddCollect(T item) {
        for (CollectListener<T> collectListener : this.listeners) {
            collectListener.onAddCollect(item);
        }
    }

    private void notifyDelCollect(T item) {
        for (CollectListener<T> collectListener : this.listeners) {
            collectListener.onDelCollect(item);
        }
    }

    private void notifyUpdateCollect(T oldItem, T newItem) {
        for (CollectListener<T> collectListener : this.listeners) {
            collectListener.onUpdateCollect(oldItem, newItem);
        }
    }

    /**
     * The whole list is serialized and written on every change, so the saved copy always matches
     * the in-memory list after each mutating call.
     */
    private void saveCollectList() {
        String json = GsonUtils.toJson(this.collectList);
        this.spUtils.put(getKey(), json);
    }

    public void add(T item) {
        if (item == null) {
            return;
        }
        // A null item or one already equal to an entry is ignored, with no save and no
        // notification.
        if (!this.collectList.contains(item)) {
            this.collectList.add(item);
            saveCollectList();
            notifyAddCollect(item);
        }
    }

    public void addListener(CollectListener<T> collectListener) {
        if (collectListener == null) {
            return;
        }
        if (!this.listeners.contains(collectListener)) {
            this.listeners.add(collectListener);
        }
    }

    public void del(T item) {
        if (item == null) {
            return;
        }
        if (this.collectList.contains(item)) {
            this.collectList.remove(item);
            saveCollectList();
            notifyDelCollect(item);
        }
    }

    public void delAll() {
        if (this.collectList.size() > 0) {
            // The items are copied before clearing so that each removed item can still be
            // reported, one onDelCollect call per item, after the empty list is saved.
            List<T> removed = new ArrayList<>(this.collectList);
            this.collectList.clear();
            saveCollectList();
            for (T item : removed) {
                notifyDelCollect(item);
            }
        }
    }

    public void delListener(CollectListener<T> collectListener) {
        if (collectListener == null) {
            return;
        }
        if (this.listeners.contains(collectListener)) {
            this.listeners.remove(collectListener);
        }
    }

    /**
     * Returns the backing list, not a copy. Editing it directly neither saves nor notifies
     * listeners.
     */
    public List<T> getCollectList() {
        return this.collectList;
    }

    public boolean isCollect(T item) {
        if (item == null) {
            return false;
        }
        return this.collectList.contains(item);
    }

    public void updateCollect(T oldItem, T newItem) {
        int index;
        // The item is replaced at the old item's index, so its position in the list is kept. If
        // oldItem is not found by equals, nothing is saved or reported.
        if (oldItem != null && newItem != null && (index = this.collectList.indexOf(oldItem)) != -1) {
            this.collectList.set(index, newItem);
            saveCollectList();
            notifyUpdateCollect(oldItem, newItem);
        }
    }
}
