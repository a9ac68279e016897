/*
 * Handles checked-state changes of a 3D renderer chip group, with the mode passed at construction
 * choosing the behaviour. Mode 0 maps the group's checked chip id to a fixed width and height on
 * the fragment. Any other mode looks up the aspect ratio option whose chip id equals the first
 * checked id and passes its required tier to a feature gate on the fragment's lifecycle scope. The
 * listener's only state is the mode and the fragment it acts on.
 */
package app.toolbox;

import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.ChipGroup;

public final class ThreeDRendererChipGroupListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Picks the branch: 0 writes a size for the checked chip, and any other value runs the gated
     * option lookup.
     */
    public final int mode;
    public final ThreeDRendererFragment fragment;

    public ThreeDRendererChipGroupListener(ThreeDRendererFragment threeDRendererFragment, int mode) {
        this.mode = mode;
        this.fragment = threeDRendererFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        int mode = this.mode;
        ThreeDRendererFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // Each listed checked id sets a fixed pair. For example, the third id sets 1536 by
                // 896 and the fifth sets 896 by 1536. View.NO_ID, returned when nothing is
                // checked, or any unlisted id leaves width and height unchanged.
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
                // When no chip is checked the branch does nothing, so no option lookup or gate
                // happens.
                if (!checkedIds.isEmpty()) {
                    Object next = null;
                    // Scans the fragment's options in list order and stops at the first whose chip
                    // id equals the checked id. next stays null without a match.
                    Iterator it = fragment.aspectRatioOptions.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object candidate = it.next();
                        int chipId = ((AspectRatioOption) candidate).getChipId();
                        // Only the first checked id takes part in the comparison, so any further
                        // checked ids have no effect.
                        Integer num = (Integer) CollectionsKt.firstOrNull(checkedIds);
                        if (num != null && chipId == num.intValue()) {
                            next = candidate;
                            break;
                        }
                    }
                    AspectRatioOption aspectRatioOption = (AspectRatioOption) next;
                    // Without a matching option no gate is launched and the change is dropped.
                    if (aspectRatioOption != null) {
                        // Hands the option's required tier and the fragment's lifecycle scope to
                        // the gate, tying its work to that scope. The two callbacks carry the
                        // fragment, and the second also carries the chosen option.
                        ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(25, fragment), new ActionFunction(fragment, 29, aspectRatioOption));
                        break;
                    }
                }
                break;
        }
    }
}
