/*
 * Reacts to layout changes for one of three widget kinds, chosen by kind, with target cast to
 * match. It resizes a SearchView's suggestion dropdown, moves a navigation item's badge over its
 * icon, or records a tooltip's screen position and visible window frame. The stored kind must
 * match the type of target, or the cast in onLayoutChange throws ClassCastException.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

import badge.BadgeDrawable;
import navigation.NavigationItemView;
import tooltip.TooltipDrawable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                View view2 = searchView.g0;
                // A width of 0 or 1 skips the update. Example: g0 width 300, background padding 8
                // on each side, v0 false and paddingLeft 16 give a width of 300+8+8+0-16 = 300 and
                // a left-to-right offset of 16-(8+0) = 8, or -8 in RTL.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.a0.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = ViewUtils.isLayoutRtl(searchView);
                    // When v0 is set this is the sum of two dimension resources, otherwise zero;
                    // it widens the dropdown and moves the left-to-right offset left by the same
                    // amount.
                    int dimensionPixelSize = searchView.v0 ? resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(2131165226) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.V;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left + rect.right + dimensionPixelSize) - paddingLeft);
                    return;
                }
                return;
            case 1:
                ((BottomAppBar$Behavior) this.target).getClass();
                throw null;
            case 2:
                NavigationItemView itemView = (NavigationItemView) this.target;
                // 0 is View.VISIBLE, so the badge is placed only while its icon is shown and a
                // badge exists.
                if (itemView.icon.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = itemView.badge;
                    if (badgeDrawable != null) {
                        Rect rect2 = new Rect();
                        View view3 = itemView.icon;
                        view3.getDrawingRect(rect2);
                        badgeDrawable.setBounds(rect2);
                        badgeDrawable.updateBadgeCoordinates(view3, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                TooltipDrawable tooltipDrawable = (TooltipDrawable) this.target;
                int style = TooltipDrawable.DEFAULT_STYLE;
                tooltipDrawable.getClass();
                int[] location = new int[2];
                // Only the x coordinate is kept; the y in location[1] is dropped.
                view.getLocationOnScreen(location);
                tooltipDrawable.locationOnScreenX = location[0];
                view.getWindowVisibleDisplayFrame(tooltipDrawable.displayFrame);
                return;
        }
    }
}
