/*
 * Listens to chip-group selection changes on a VanGoghFragment, and the kind value picks one of
 * two behaviours. Kind 0 writes fixed width and height values onto the fragment, chosen by the
 * checked chip id. Any other kind finds the fragment's aspect-ratio option whose chip id matches
 * the first checked id. It then calls ApiHelper.launchFeatureGate, and the follow-up action is a
 * MultiStateLambda bound to the fragment and that option.
 */
package app.toolbox;

import com.google.android.material.chip.ChipGroup;
import kotlin.collections.CollectionsKt;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment;
import app.flow2.DispatchLambda;
import app.subscription.ApiHelper;

import java.util.ArrayList;

public final class VanGoghChipListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * 0 selects the fixed-size mapping; any other value selects the option lookup and feature
     * gate.
     */
    public final int kind;
    public final VanGoghFragment fragment;

    public VanGoghChipListener(VanGoghFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        switch (this.kind) {
            case 0:
                // Map the checked aspect-ratio chip to the output image size
                switch (chipGroup.getCheckedChipId()) {
                    // Each branch returns, so kind 0 never falls into the default branch; for
                    // example, chip id 2131362014 leaves width 896 and height 1536.
                    case 2131362009:
                        fragment.width = 1024;
                        fragment.height = 1024;
                        return;
                    case 2131362010:
                        fragment.width = 1024;
                        fragment.height = 832;
                        return;
                    case 2131362011:
                        fragment.width = 1536;
                        fragment.height = 896;
                        return;
                    case 2131362012:
                        fragment.width = 768;
                        fragment.height = 1024;
                        return;
                    case 2131362014:
                        fragment.width = 896;
                        fragment.height = 1536;
                        return;
                    case 2131362013:
                        fragment.width = 1536;
                        fragment.height = 832;
                        return;
                    // An unlisted checked id, including none checked, leaves the current width and
                    // height unchanged.
                    default:
                        return;
                }
            default:
                // With no chip checked there is nothing to match, so the fragment is left
                // untouched.
                if (!checkedIds.isEmpty()) {
                    AspectRatioOption selected = null;
                    for (Object item : (Iterable) fragment.aspectRatioOptions) {
                        AspectRatioOption option = (AspectRatioOption) item;
                        int chipId = option.getChipId();
                        // Only the first checked id is compared, so with ids [a, b] an option
                        // matching only b is never chosen.
                        Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
                        // The first option in list order with a matching chip id wins, and the
                        // loop stops there.
                        if (checkedId != null && chipId == checkedId.intValue()) {
                            selected = option;
                            break;
                        }
                    }
                    // If no option matches, no gate is launched. The last argument is the
                    // invokeAction method of a MultiStateLambda that holds the fragment and the
                    // selected option.
                    if (selected != null) {
                        ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), selected.getRequiredFeature(),
                                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                                new DispatchLambda(26, fragment), (kotlin.jvm.functions.Function0<Object>) new MultiStateLambda(fragment, 0, selected)::invokeAction);
                    }
                }
                return;
        }
    }

}
