/*
 * Turns chip-group check changes on the Flux screen into fragment state. One path writes the
 * fragment's width and height fields from the checked chip's id. The other finds the aspect-ratio
 * option behind the first checked chip and passes its required feature to
 * ApiHelper.launchFeatureGate under the fragment's lifecycle scope. The mode fixed at construction
 * picks the path on every callback, so each instance serves a single role.
 */
package app.toolbox;

import app.ops.ActionFunction;
import app.flow2.DispatchLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.subscription.ApiHelper;
import com.google.android.material.chip.ChipGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Chip-group listener for the Flux screen. Mode 0 maps the checked aspect-ratio chip to an
 * output size; any other mode runs the feature gate for the option of the first checked chip.
 */
public final class FluxChipGroupListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final FluxFragment fragment;

    public FluxChipGroupListener(FluxFragment fluxFragment, int mode) {
        this.mode = mode;
        this.fragment = fluxFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> arrayList) {
        switch (this.mode) {
            case 0:
                final FluxFragment fluxFragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fluxFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(chipGroup, "chipGroup");
                // When no chip is checked, the Material ChipGroup reports View.NO_ID here; that
                // matches no branch, so the previous width and height are kept.
                final int checkedChipId = chipGroup.getCheckedChipId();
                // Each known chip id sets a fixed output size. For example, a checked chip with id
                // 2131362010 gives 1024 wide by 1280 high. An id not listed leaves both fields as
                // they were.
                if (checkedChipId == 2131362009) {
                    fluxFragment.width = 1024;
                    fluxFragment.height = 1024;
                } else if (checkedChipId == 2131362010) {
                    fluxFragment.width = 1024;
                    fluxFragment.height = 1280;
                } else if (checkedChipId == 2131362011) {
                    fluxFragment.width = 1152;
                    fluxFragment.height = 1152;
                } else if (checkedChipId == 2131362012) {
                    fluxFragment.width = 1152;
                    fluxFragment.height = 1280;
                } else if (checkedChipId == 2131362013) {
                    fluxFragment.width = 768;
                    fluxFragment.height = 1024;
                } else if (checkedChipId == 2131362014) {
                    fluxFragment.width = 1024;
                    fluxFragment.height = 1536;
                } else if (checkedChipId == 2131362015) {
                    fluxFragment.width = 1280;
                    fluxFragment.height = 1280;
                }
                break;
            default:
                final FluxFragment fluxFragment2 = this.fragment;
                Intrinsics.checkParameterIsNotNull(fluxFragment2, "this$0");
                Intrinsics.checkParameterIsNotNull(chipGroup, "<anonymous parameter 0>");
                // When every chip is unchecked the list is empty and no gate is launched.
                if (!arrayList.isEmpty()) {
                    // Linear search for the first option whose chip id equals the first checked
                    // id. next ends as null if no option matches, which also skips the gate.
                    Iterator it = ((Iterable) fluxFragment2.aspectRatioOptions).iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        int chipId = ((AspectRatioOption) next).getChipId();
                        // This is recomputed on every pass but is always the same value, because
                        // arrayList does not change inside the loop.
                        Integer firstCheckedId = (Integer) CollectionsKt.firstOrNull(arrayList);
                        if (firstCheckedId != null && chipId == firstCheckedId.intValue()) {
                            break;
                        }
                    }
                    final AspectRatioOption aspectRatioOption = (AspectRatioOption) next;
                    if (aspectRatioOption != null) {
                        // Hands the gate the fragment, its subscription view model, the option's
                        // required feature and the lifecycle scope. It also passes two callback
                        // objects built from the fragment, the second of which carries the chosen
                        // option.
                        ApiHelper.launchFeatureGate(fluxFragment2, fluxFragment2.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(fluxFragment2), new DispatchLambda(17, fluxFragment2), new ActionFunction(fluxFragment2, 21, aspectRatioOption));
                    }
                }
                break;
        }
    }
}
