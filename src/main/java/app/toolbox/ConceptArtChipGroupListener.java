/*
 * Handles checked-state changes of a concept art chip group, with the behaviour picked by the mode
 * given at construction. In mode 0 it finds the aspect ratio option whose chip id equals the first
 * checked id, then passes that option's required tier to a feature gate on the fragment's
 * lifecycle scope. Any other mode turns the group's checked chip id directly into a fixed width
 * and height written onto the fragment. The listener keeps no state apart from the mode and the
 * fragment it writes to.
 */
package app.toolbox;

import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.ChipGroup;

public final class ConceptArtChipGroupListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 gates the chosen option by subscription tier, and
     * any other value maps the chip straight to an output size.
     */
    public final int mode;
    public final ConceptArtFragment fragment;

    public ConceptArtChipGroupListener(ConceptArtFragment conceptArtFragment, int mode) {
        this.mode = mode;
        this.fragment = conceptArtFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        int mode = this.mode;
        ConceptArtFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // An empty list means no chip is checked, so no option is looked up and the
                // fragment is left as it was.
                if (!checkedIds.isEmpty()) {
                    Object next = null;
                    // Linear search for the first option whose chip id matches. If nothing
                    // matches, next stays null.
                    Iterator it = fragment.aspectRatioOptions.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object candidate = it.next();
                        int chipId = ((AspectRatioOption) candidate).getChipId();
                        // Only the first checked id is compared. With several checked ids, the
                        // later ones never affect the result.
                        Integer num = (Integer) CollectionsKt.firstOrNull(checkedIds);
                        if (num != null && chipId == num.intValue()) {
                            next = candidate;
                            break;
                        }
                    }
                    AspectRatioOption aspectRatioOption = (AspectRatioOption) next;
                    // With no matching option the change is dropped and no gate is launched.
                    if (aspectRatioOption != null) {
                        // The gate gets the option's required tier and the fragment's lifecycle
                        // scope, so its work is bound to that scope. The two callback objects
                        // capture the fragment, and one of them also captures the option, and both
                        // are handed to the gate.
                        ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(14, fragment), new ActionFunction(fragment, 18, aspectRatioOption));
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // Each listed checked id sets a fixed size. For example, the first id gives 1024
                // by 1024 and the last gives 1536 by 832. An id not listed, including View.NO_ID
                // when nothing is checked, leaves width and height at their previous values.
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
        }
    }
}
