/*
 * Holds an icon, a title, a thumbnail and a button as public final fields, set once from the
 * constructor arguments, with no bindable variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageButtonBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ImageView iconView;

    public final TextView titleView;

    public final ImageView thumbnailView;

    public final Button actionButton;

    static {
        NONE = 0;
    }

    public ImageButtonBaseBinding(View view, ImageView iconView, TextView titleView, ImageView thumbnailView, Button actionButton) {
        // No binding component and zero observed fields are passed to ViewDataBinding.
        super(null, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.actionButton = actionButton;
    }
}
