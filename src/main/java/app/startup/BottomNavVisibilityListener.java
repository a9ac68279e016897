package app.startup;

import android.os.Bundle;

import app.navigation.DestinationChangeListener;
import app.navigation.RouteController;
import app.navigation.RouteDestination;
import app.runtime.KotlinIntrinsics;
import app.subscription.ApiHelper;
import app.util.FlowCollectHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evmerix.app.ui.activity.MainActivity;

import java.util.List;

/**
 * Shows the bottom navigation on every destination except a fixed set.
 */
public final class BottomNavVisibilityListener implements DestinationChangeListener {
    public final MainActivity activity;

    public BottomNavVisibilityListener (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The hidden-destination list is rebuilt on every destination change.
     */
    @Override
    public final void onDestinationChanged (RouteController routeController, RouteDestination destination, Bundle bundle) {
        // Destinations on which the bottom navigation is hidden.
        List list = FlowCollectHelper.listOf(new Integer[]{2131362678, 2131362470, 2131362830, 2131362646, 2131362652, 2131362193});

        // The id is boxed to Integer, so contains matches by value through equals.
        if ( list.contains( (Integer) destination.id ) ) {
            BottomNavigationView bottomNavigationView = this.activity.bottomNav;
            // bottomNav is read as an uninitialized property. This throws if a destination change
            // arrives before the activity sets it.
            if (bottomNavigationView == null) {
                KotlinIntrinsics.throwUninitializedProperty("bottomNavigation");
                throw null;
            }
            ApiHelper.hide( bottomNavigationView );

        } else {
            BottomNavigationView bottomNavigationView2 = this.activity.bottomNav;
            if (bottomNavigationView2 == null) {
                KotlinIntrinsics.throwUninitializedProperty( "bottomNavigation" );
                throw null;
            }
            ApiHelper.show( bottomNavigationView2 );
        }
    }
}
