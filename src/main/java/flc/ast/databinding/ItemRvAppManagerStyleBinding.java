package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvAppManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundImageView roundImageView;
    @NonNull
    public final TextView secondTextView;

    public ItemRvAppManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, ImageView imageView, RoundImageView roundImageView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.roundImageView = roundImageView;
        this.secondTextView = secondTextView;
    }
}
