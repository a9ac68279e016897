/*
 * Holds a dots indicator, previous and next buttons, and a ViewPager2 as public final fields,
 * assigned once from the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PagerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final DotsIndicator pageIndicator;

    public final Button previousButton;

    public final Button nextButton;

    public final ViewPager2 pager;

    static {
        NONE = 0;
    }

    public PagerBaseBinding(View view, DotsIndicator pageIndicator, Button previousButton, Button nextButton, ViewPager2 pager) {
        // Passes a null binding component and 0 observed local fields to ViewDataBinding.
        super(null, view, 0);
        this.pageIndicator = pageIndicator;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pager = pager;
    }
}
