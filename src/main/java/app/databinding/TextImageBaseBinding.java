/*
 * Holds a title, an icon and a subtitle view as public final fields. CardItemBinding3 fills them
 * from its id lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    static {
        NONE = 0;
    }

    public TextImageBaseBinding(View view, TextView titleView, ImageView iconView, TextView subtitleView) {
        // Passes a null binding component and 0 observed local fields to ViewDataBinding.
        super(null, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
