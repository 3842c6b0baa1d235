package helper;

import android.widget.TextView;

import java.util.Collection;

/**
 * Writes the count of selected items into a button, e.g. "Send 3".
 */
public class SelectionHintUtil {

    public static void showSelectedCount(Collection<?> items, StringBuilder prefix, String suffix, TextView target) {
        target.setText(prefix.toString() + items.size() + suffix);
    }
}
