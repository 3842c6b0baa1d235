/*
 * Keeps final references to a LinearLayout, two ImageViews and a TextView of one layout. All four
 * are supplied through the constructor and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAlbumManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView timeText;

    /**
     * The two ImageView parameters share a type, so argument order alone decides which becomes
     * image and which becomes select.
     */
    public ItemRvAlbumManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, ImageView image, ImageView select, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.image = image;
        this.select = select;
        this.timeText = timeText;
    }
}
