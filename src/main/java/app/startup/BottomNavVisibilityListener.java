/*
 * Listens for navigation changes and hides MainActivity's bottom navigation bar when the new
 * destination's id is in a fixed list of six ids. For every other destination it shows the bar.
 * The bar is read from the activity on each change, and an unset bar raises Kotlin's
 * uninitialized-property exception instead of being skipped.
 */
package app.startup;

import android.os.Bundle;


import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evmerix.app.ui.activity.MainActivity;

import java.util.List;

public final class BottomNavVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public BottomNavVisibilityListener (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged (NavController routeController, NavDestination destination, Bundle bundle) {
        // Destinations on which the bottom navigation is hidden.
        List list = CollectionsKt.listOf(new Integer[]{2131362678, 2131362470, 2131362830, 2131362646, 2131362652, 2131362193});

        // getId() is boxed to Integer, so contains compares values against the listed ids. The
        // list is rebuilt on every destination change.
        if ( list.contains( (Integer) destination.getId() ) ) {
            BottomNavigationView bottomNavigationView = this.activity.bottomNav;
            if (bottomNavigationView == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached and a null bar never reaches ApiHelper.hide.
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
                throw null;
            }
            ApiHelper.hide( bottomNavigationView );

        } else {
            BottomNavigationView bottomNavigationView2 = this.activity.bottomNav;
            if (bottomNavigationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException( "bottomNavigation" );
                throw null;
            }
            ApiHelper.show( bottomNavigationView2 );
        }
    }
}
