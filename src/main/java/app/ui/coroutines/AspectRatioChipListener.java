/*
 * Reacts to checked-state changes in a chip group for a home fragment, in one of two modes chosen
 * by the action passed to the constructor. In mode 0 it finds the aspect ratio option whose chip
 * id matches the first checked id. It then passes that option's required feature to
 * ApiHelper.launchFeatureGate, along with the fragment's subscription view model, its lifecycle
 * scope and two callback objects. In any other mode it reads the group's checked chip and writes a
 * fixed width and height pair into the fragment's public fields. The listener keeps no state
 * beyond the fragment and the action.
 */
package app.ui.coroutines;

import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.viewmodels.SubscriptionViewModel;

import java.util.List;
import java.util.Iterator;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;

public final class AspectRatioChipListener implements com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener {
    // 0 gates the chosen aspect ratio behind its feature, anything else sets the output size.
    public final int action;
    public final HomeFragment fragment;

    public AspectRatioChipListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List list) {
        // Any action value other than 0 takes the default branch.
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                // An empty list means nothing is checked, so mode 0 does nothing. Only the first
                // checked id is matched, even when the list holds several.
                if (!list.isEmpty()) {
                    Iterator it = ((Iterable) homeFragment.aspectRatioOptions).iterator();
                    AspectRatioOption byId;
                    // Linear search that leaves byId null when the options run out. For example,
                    // checked ids [X] against options with chip ids A then X stop on the second
                    // option.
                    while (true) {
                        if (!it.hasNext()) {
                            byId = null;
                            break;
                        }
                        byId = (AspectRatioOption) it.next();
                        int id = byId.getChipId();
                        Integer num = (Integer) kotlin.collections.CollectionsKt.firstOrNull(list);
                        if (num != null && id == num.intValue()) {
                            break;
                        }
                    }
                    AspectRatioOption aspectRatioOption = byId;
                    // With no matching option, the feature gate is not launched at all.
                    if (aspectRatioOption != null) {
                        HomeFragment homeFragment2 = this.fragment;
                        // The same option object also goes into the ActionFunction callback, so
                        // that callback sees the exact option that was matched.
                        ApiHelper.launchFeatureGate(homeFragment2, homeFragment2.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeFragment2), new DispatchLambda(12, homeFragment2), new ActionFunction(this.fragment, 17, aspectRatioOption));
                    }
                    break;
                }
                break;
            default:
                HomeFragment homeFragment3 = this.fragment;
                // getCheckedChipId returns View.NO_ID when no chip is checked. That id and any id
                // not listed below match no case, so width and height keep their previous values.
                int chipId2 = group.getCheckedChipId();
                switch (chipId2) {
                    case 2131362009:
                        // Width is written through this.fragment and height through homeFragment3,
                        // but both refer to the same fragment, so each case sets both sides of the
                        // size.
                        this.fragment.width = 1024;
                        homeFragment3.height = 1024;
                        break;
                    case 2131362010:
                        this.fragment.width = 1024;
                        homeFragment3.height = 1280;
                        break;
                    case 2131362011:
                        this.fragment.width = 1152;
                        homeFragment3.height = 1152;
                        break;
                    case 2131362012:
                        this.fragment.width = 1152;
                        homeFragment3.height = 1280;
                        break;
                    case 2131362013:
                        this.fragment.width = 1280;
                        homeFragment3.height = 1024;
                        break;
                    case 2131362014:
                        this.fragment.width = 1280;
                        homeFragment3.height = 1152;
                        break;
                    case 2131362015:
                        this.fragment.width = 1280;
                        homeFragment3.height = 1280;
                        break;
                }
        }
    }
}
