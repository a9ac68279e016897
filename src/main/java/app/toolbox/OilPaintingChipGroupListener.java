/*
 * Handles checked-state changes of an oil painting chip group, with the behaviour chosen by the
 * mode given at construction. Mode 0 reads the group's checked chip id and writes a fixed width
 * and height onto the fragment. Any other mode finds the aspect ratio option whose chip id equals
 * the first checked id, then sends its required tier through a feature gate on the fragment's
 * lifecycle scope. Apart from the mode and the fragment, the listener holds nothing.
 */
package app.toolbox;

import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.ChipGroup;

public final class OilPaintingChipGroupListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Chooses the branch: 0 maps the checked chip to a size, and any other value gates the
     * matching option by subscription tier.
     */
    public final int mode;
    public final OilPaintingFragment fragment;

    public OilPaintingChipGroupListener(OilPaintingFragment oilPaintingFragment, int mode) {
        this.mode = mode;
        this.fragment = oilPaintingFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        int mode = this.mode;
        OilPaintingFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // Only the listed ids change the size. For example, the first id sets 1024 by 1024
                // and the fourth sets 768 by 1024. View.NO_ID, which is returned when nothing is
                // checked, and any other id leave the current width and height in place.
                switch (chipGroup.getCheckedChipId()) {
                    case 2131362009:
                        fragment.width = 1024;
                        fragment.height = 1024;
                        break;
                    case 2131362010:
                        fragment.width = 1024;
                        fragment.height = 832;
                        break;
                    case 2131362011:
                        fragment.width = 1536;
                        fragment.height = 896;
                        break;
                    case 2131362012:
                        fragment.width = 768;
                        fragment.height = 1024;
                        break;
                    case 2131362014:
                        fragment.width = 896;
                        fragment.height = 1536;
                        break;
                    case 2131362013:
                        fragment.width = 1536;
                        fragment.height = 832;
                        break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // Nothing checked means no option is looked up and nothing is gated.
                if (!checkedIds.isEmpty()) {
                    Object next = null;
                    // Walks the fragment's options in order and stops at the first one whose chip
                    // id matches. If none matches, next is still null.
                    Iterator it = fragment.aspectRatioOptions.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object candidate = it.next();
                        int chipId = ((AspectRatioOption) candidate).getChipId();
                        // Only the first entry of checkedIds is used, so extra checked ids never
                        // influence the match.
                        Integer num = (Integer) CollectionsKt.firstOrNull(checkedIds);
                        if (num != null && chipId == num.intValue()) {
                            next = candidate;
                            break;
                        }
                    }
                    AspectRatioOption aspectRatioOption = (AspectRatioOption) next;
                    // No matching option means the change is ignored and the gate is not launched.
                    if (aspectRatioOption != null) {
                        // The gate is given the option's required tier and the fragment's
                        // lifecycle scope, which ties its work to that scope. Both callbacks
                        // capture the fragment, and the second also holds the option.
                        ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(20, fragment), new ActionFunction(fragment, 24, aspectRatioOption));
                        break;
                    }
                }
                break;
        }
    }
}
