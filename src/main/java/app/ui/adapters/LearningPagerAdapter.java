/*
 * Supplies a two-page ViewPager2 with a fresh fragment for each page: ImagesFragment at position 0
 * and LikedImagesFragment at position 1.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.coroutines2.ImagesFragment;
import app.ui.coroutines2.LikedImagesFragment;

import androidx.lifecycle.Lifecycle;


import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class LearningPagerAdapter extends FragmentStateAdapter {
    public LearningPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new ImagesFragment();
        } else if (position == 1) {
            fragment = new LikedImagesFragment();
        } else {
            // FragmentStateAdapter asks only for positions below getItemCount, so this throw is
            // reached only if the count and these cases stop agreeing.
            throw new IllegalArgumentException("Invalid position " + position);
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Must equal the number of positions createFragment handles.
        return 2;
    }
}
