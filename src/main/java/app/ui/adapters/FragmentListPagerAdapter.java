/*
 * Feeds a ViewPager2 with fragments in one of two modes, and the constructor used fixes the mode.
 * In mode 0 it builds two new SubscriptionFragment pages whose "is_hobby" argument differs by
 * position. In mode 1 it hands out the fragments held in a caller-supplied ArrayList, and the list
 * size sets the page count. The mode field picks the branch in both createFragment and
 * getItemCount, and it must agree with what source holds because both methods cast source by mode.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.coroutines.SubscriptionFragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {

    // 0: two subscription pages hosted by a fragment, 1: pages from a given fragment list
    public final int mode;

    /**
     * Holds the host Fragment in mode 0 and the fragment ArrayList in mode 1; the default branches
     * cast it to ArrayList, so a mode/source mismatch would fail with ClassCastException.
     */
    public final Object source;

    public FragmentListPagerAdapter(Fragment fragment) {
        // The pages are owned by the host's child fragment manager and follow its lifecycle, so
        // they are torn down with the host rather than with the activity.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.mode = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.source = fragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        switch (this.mode) {
            case 0:
                int index = SubscriptionFragment.DEFAULT_INDEX;
                boolean isHobby = false;
                // Only the first page is the hobby one: position 0 gives is_hobby=true and
                // position 1 gives false.
                if (position == 0) {
                    isHobby = true;
                }
                fragment = new SubscriptionFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hobby", isHobby);
                fragment.setArguments(bundle);
                break;
            default:
                // The fragment instance is taken from the list as it is, and a null element makes
                // the following check throw NullPointerException.
                fragment = (Fragment) ((ArrayList) this.source).get(position);
                Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
                break;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return ((ArrayList) this.source).size();
        }
    }

    /**
     * List mode: the caller chooses the fragment manager and lifecycle, and each page comes from
     * the list at its position.
     */
    public FragmentListPagerAdapter(ArrayList arrayList, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.source = arrayList;
    }
}
