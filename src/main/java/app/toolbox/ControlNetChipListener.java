/*
 * Reacts to chip-group selection changes on the ControlNet screen in one of two modes. Mode 0 maps
 * the checked chip to a fixed output width and height on the fragment. Any other mode finds the
 * AspectRatioOption for the first checked chip. It then passes that option, the fragment's
 * subscription view model and its lifecycle scope to ApiHelper.launchFeatureGate.
 */
package app.toolbox;

import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import app.subscription.ApiHelper;
import java.util.ArrayList;
import com.google.android.material.chip.ChipGroup;

public final class ControlNetChipListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final ControlNetFragment fragment;

    public ControlNetChipListener(ControlNetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        int mode = this.mode;
        ControlNetFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // An id that matches none of these six cases, including the result when no chip is
                // checked, leaves the previous width and height in place.
                switch (chipGroup.getCheckedChipId()) {
                    case 2131362009:
                        // Each case sets width and height together, so the pair always comes from
                        // the same chip; for example, the last case gives 1024 by 768.
                        fragment.width = 512;
                        fragment.height = 512;
                        break;
                    case 2131362010:
                        fragment.width = 512;
                        fragment.height = 768;
                        break;
                    case 2131362011:
                        fragment.width = 768;
                        fragment.height = 512;
                        break;
                    case 2131362012:
                        fragment.width = 512;
                        fragment.height = 640;
                        break;
                    case 2131362013:
                        fragment.width = 640;
                        fragment.height = 512;
                        break;
                    case 2131362014:
                        fragment.width = 1024;
                        fragment.height = 768;
                        break;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // An empty list, as when every chip is unchecked, ends the call with nothing
                // changed.
                if (!checkedIds.isEmpty()) {
                    AspectRatioOption selectedOption = null;
                    // Only the first checked id is compared, so extra checked chips are ignored.
                    // The first option in list order whose chip id matches is the one chosen.
                    for (Object element : (Iterable) fragment.aspectRatioOptions) {
                        AspectRatioOption candidate = (AspectRatioOption) element;
                        int chipId = candidate.getChipId();
                        Integer firstChecked = (Integer) kotlin.collections.CollectionsKt.firstOrNull(checkedIds);
                        if (firstChecked != null && chipId == firstChecked.intValue()) {
                            selectedOption = candidate;
                            break;
                        }
                    }
                    AspectRatioOption option = selectedOption;
                    // If no option carries that chip id, nothing is launched. Both callbacks
                    // receive the fragment, and the second also receives the chosen option.
                    if (option != null) {
                        ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), option.getRequiredFeature(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(15, fragment), new ActionFunction(fragment, 19, option));
                    }
                    return;
                }
                return;
        }
    }
}
