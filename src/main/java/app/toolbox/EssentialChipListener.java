/*
 * Reacts to checked-chip changes in an aspect-ratio chip group and stores the chosen ratio string
 * in the fragment's aspectRatio field. The constructor's kind picks the strategy. Kind 0 looks up
 * the first checked id among the fragment's aspectRatioOptions and applies that option only if the
 * subscription view model enables its required feature; otherwise it clears the selection. Any
 * other kind maps the group's single checked chip id directly to a fixed ratio string. Both
 * strategies leave aspectRatio untouched when no option or id matches.
 */
package app.toolbox;

import app.databinding.CardListItemBindingBase;
import app.subscription.ApiHelper;
import kotlin.collections.CollectionsKt;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class EssentialChipListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is the feature-gated lookup, and every other value
     * uses the fixed id-to-ratio table.
     */
    public final int kind;
    public final EssentialV2Fragment fragment;

    public EssentialChipListener(EssentialV2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> arrayList) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // An empty list means nothing is checked, which is also the state after the
                // clearCheck below. Returning here makes that callback a no-op.
                if (arrayList.isEmpty()) return;
                Iterator iterator = fragment.aspectRatioOptions.iterator();
                Object candidate;
                int chipId;
                Integer firstChecked;
                // Linear search for the first option whose chip id equals the first checked id; if
                // the options run out, candidate ends as null. For example, with checked ids [X],
                // the first option whose chip id is X stops the loop.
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
                // Only an enabled feature lets the ratio through, so a locked option never reaches
                // aspectRatio.
                if (fragment.getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature())) {
                    fragment.aspectRatio = option.getDisplayRatio();
                    return;
                }
                // For a locked option, the fragment and its userId go to ApiHelper.identifyUser.
                // The selection is then dropped so the locked chip does not stay checked.
                ApiHelper.identifyUser(fragment, fragment.userId);
                CardListItemBindingBase binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.chipGroup.clearCheck();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                String ratio;
                // This branch reads the group's state rather than the passed list.
                // getCheckedChipId gives one id, or View.NO_ID when nothing is checked, and any
                // unlisted id reaches default and returns with aspectRatio unchanged.
                switch (chipGroup.getCheckedChipId()) {
                    case 2131362009:
                        ratio = "1:1";
                        break;
                    case 2131362010:
                        ratio = "4:5";
                        break;
                    case 2131362011:
                        ratio = "5:4";
                        break;
                    case 2131362012:
                        ratio = "2:3";
                        break;
                    case 2131362013:
                        ratio = "3:2";
                        break;
                    case 2131362014:
                        ratio = "4:7";
                        break;
                    case 2131362015:
                        ratio = "7:4";
                        break;
                    default:
                        return;
                }
                fragment.aspectRatio = ratio;
                return;
            }
        }
    }
}
