/*
 * Holds an image button, two text views and an icon as public final fields. NestedCardBinding
 * fills them from its id lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ImageButton iconButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    static {
        NONE = 0;
    }

    public ImageTextBaseBinding(View view, ImageButton iconButton, TextView titleView, TextView subtitleView, ImageView iconView) {
        // Passes a null binding component and 0 observed local fields to ViewDataBinding.
        super(null, view, 0);
        this.iconButton = iconButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }
}
