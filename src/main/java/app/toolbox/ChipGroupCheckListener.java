/*
 * Handles chip selection changes in a ChipGroup for a SynthWaveGenerator fragment, reading and
 * writing that fragment's fields directly. The mode set at construction picks one of two paths. In
 * the first, the first checked chip id is matched against the generator's aspectRatioOptions, and
 * any match goes to ApiHelper.launchFeatureGate. In the second, the group's checked chip id maps
 * to a width and height stored on the generator.
 */
package app.toolbox;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.ChipGroup;
import app.flow2.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;
import com.evmerix.app.model.AspectRatioOption;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChipGroupCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    // 0 gates the chosen aspect ratio by subscription, anything else sets the image size.
    public final int mode;
    /**
     * The fragment whose aspect ratio options, subscription view model, lifecycle scope and size
     * fields the callback uses.
     */
    public final SynthWaveGenerator generator;

    public ChipGroupCheckListener(SynthWaveGenerator generator, int mode) {
        this.mode = mode;
        this.generator = generator;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> checkedIds) {
        SynthWaveGenerator synthWaveGenerator = this.generator;
        switch (this.mode) {
            case 0: {
                AspectRatioOption aspectRatioOption;
                Intrinsics.checkNotNullParameter(chipGroup, "<anonymous parameter 0>");
                // With no chip checked there is nothing to gate, so the callback returns before
                // searching.
                if (checkedIds.isEmpty()) {
                    return;
                }
                List<AspectRatioOption> aspectRatioOptions = synthWaveGenerator.aspectRatioOptions;
                Iterator<AspectRatioOption> it = aspectRatioOptions.iterator();
                // Linear search for the first option whose chip id equals the first checked id.
                // Only the first entry of checkedIds is compared, even when several chips are
                // checked, and aspectRatioOption ends up null when no option matches.
                while (true) {
                    if (it.hasNext()) {
                        aspectRatioOption = it.next();
                        int chipId = ((AspectRatioOption) aspectRatioOption).getChipId();
                        Object objFirstOrNull = kotlin.collections.CollectionsKt.firstOrNull(checkedIds);
                        if (objFirstOrNull != null && chipId == ((Integer) objFirstOrNull).intValue()) {
                            break;
                        }
                    } else {
                        aspectRatioOption = null;
                        break;
                    }
                }
                AspectRatioOption aspectRatioOption2 = aspectRatioOption;
                // A checked id with no matching option leads to no gate call.
                if (aspectRatioOption2 != null) {
                    // The gate gets the option's required tier, the subscription view model and
                    // the fragment's lifecycle scope. It also gets two callbacks built from the
                    // fragment, and the second of these also carries the matched option.
                    ApiHelper.launchFeatureGate(synthWaveGenerator, synthWaveGenerator.getSubscriptionViewModel(), aspectRatioOption2.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(synthWaveGenerator), new DispatchLambda(23, synthWaveGenerator), new ActionFunction(synthWaveGenerator, 27, aspectRatioOption2));
                }
                return;
            }
            default: {
                // This path reads the checked id from the group itself rather than from
                // checkedIds.
                Intrinsics.checkNotNullParameter(chipGroup, "chipGroup");
                // Each recognised chip id writes a fixed width and height pair. Any other id,
                // including the case where nothing is checked, leaves both fields as they were.
                switch (chipGroup.getCheckedChipId()) {
                    case 2131362009:
                        synthWaveGenerator.width = 1024;
                        synthWaveGenerator.height = 1024;
                        return;
                    case 2131362010:
                        synthWaveGenerator.width = 1024;
                        // Breaks instead of returning, so the shared assignment after the switch
                        // sets height to 832, giving 1024 by 832.
                        break;
                    case 2131362011:
                        synthWaveGenerator.width = 1536;
                        synthWaveGenerator.height = 896;
                        return;
                    case 2131362012:
                        synthWaveGenerator.width = 768;
                        synthWaveGenerator.height = 1024;
                        return;
                    case 2131362014:
                        synthWaveGenerator.width = 896;
                        synthWaveGenerator.height = 1536;
                        return;
                    case 2131362013:
                        synthWaveGenerator.width = 1536;
                        // Takes the same shared path, giving 1536 by 832.
                        break;
                    default:
                        return;
                }
                // Reached only from the two cases that break; every other case returns first.
                synthWaveGenerator.height = 832;
                return;
            }
        }
    }
}
