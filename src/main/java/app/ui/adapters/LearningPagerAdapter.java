package app.ui.adapters;

import fragments.Fragment;
import fragments.FragmentManager;

import app.ui.coroutines2.ImagesFragment;
import app.ui.coroutines2.LikedImagesFragment;

import androidx.lifecycle.Lifecycle;

import common.CollectionUtils;

import pager.FragmentPageAdapter;

/**
 * Two fixed pages: position 0 shows images and position 1 shows liked images.
 */
public final class LearningPagerAdapter extends FragmentPageAdapter {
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
            // getItemCount returns 2, so this is reached only if the count and the cases stop
            // matching.
            throw new IllegalArgumentException(CollectionUtils.concat("Invalid position ", position));
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
