/*
 * Reacts to checked-chip changes on the SDXL text-to-image fragment, with kind selecting the
 * strategy. Kind 0 maps the group's checked chip id to a fixed pixel width and height stored on
 * the fragment. Any other kind finds the aspect-ratio option for the first checked id. It hands
 * that option's required feature to ApiHelper.launchFeatureGate, along with the subscription view
 * model, the lifecycle scope and two callbacks built from the fragment and the option. Nothing is
 * written when no id or option matches.
 */
package app.toolbox;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextToImageChipListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * 0 is the direct size table; any other value is the feature-gated option lookup.
     */
    public final int kind;
    public final TextToImageSDXLFragment fragment;

    public TextToImageChipListener(TextToImageSDXLFragment textToImageSDXLFragment, int kind) {
        this.kind = kind;
        this.fragment = textToImageSDXLFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> arrayList) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // Each listed chip id sets a fixed size in pixels. Unlisted ids, including
                // View.NO_ID when nothing is checked, return with width and height unchanged.
                switch (chipGroup.getCheckedChipId()) {
                    case 2131362009:
                        fragment.width = 1024;
                        fragment.height = 1024;
                        return;
                    case 2131362010:
                        fragment.width = 1024;
                        // This case and the 1536-wide one break instead of returning, so both fall
                        // through to the shared height of 832 below. This id gives 1024×832, and
                        // the other gives 1536×832.
                        break;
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
                        break;
                    default:
                        return;
                }
                fragment.height = 832;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // An empty checked list, such as after the group is cleared, returns before any
                // lookup.
                if (arrayList.isEmpty()) return;
                Iterator iterator = fragment.aspectRatioOptions.iterator();
                Object candidate;
                int chipId;
                Integer firstChecked;
                // Linear search for the first option whose chip id equals the first checked id;
                // when none matches, candidate is null and the method returns.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    chipId = ((AspectRatioOption) candidate).getChipId();
                    firstChecked = (Integer) CollectionsKt.firstOrNull(arrayList);
                } while (firstChecked == null || chipId != firstChecked.intValue());
                AspectRatioOption option = (AspectRatioOption) candidate;
                if (option == null) return;
                // The width and height set in kind 0 are not touched here. What happens to the
                // option is left to the gate call and the two callbacks it receives.
                ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), option.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(24, fragment), new ActionFunction(fragment, 28, option));
                return;
            }
        }
    }
}
