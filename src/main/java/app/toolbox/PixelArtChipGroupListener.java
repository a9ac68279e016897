/*
 * Turns chip-group check changes on the pixel-art screen into fragment state, with the mode roles
 * swapped relative to FluxChipGroupListener. Mode 0 finds the option behind the first checked chip
 * and runs ApiHelper.launchFeatureGate for its required feature in the fragment's lifecycle scope.
 * Every other mode writes the fragment's width and height from the checked chip's id. The same
 * chip ids produce different sizes here than on the Flux screen.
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
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Chip-group listener for the pixel-art screen. Mode 0 runs the feature gate for the option of
 * the first checked chip; any other mode maps the checked aspect-ratio chip to an output size.
 */
public final class PixelArtChipGroupListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final PixelArtFragment fragment;

    public PixelArtChipGroupListener(PixelArtFragment pixelArtFragment, int mode) {
        this.mode = mode;
        this.fragment = pixelArtFragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, java.util.List<Integer> arrayList) {
        switch (this.mode) {
            case 0:
                PixelArtFragment pixelArtFragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(pixelArtFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(chipGroup, "<anonymous parameter 0>");
                // An empty checked list means nothing is selected, so no gate is launched.
                if (!arrayList.isEmpty()) {
                    // Searches the options in order for the first one whose chip id equals the
                    // first checked id. It yields null when none matches, and then nothing is
                    // launched.
                    Iterator it = ((Iterable) pixelArtFragment.aspectRatioOptions).iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        int chipId = ((AspectRatioOption) next).getChipId();
                        // This reads the same first element on each pass; it is null only for an
                        // empty list, which was already excluded above.
                        Integer firstCheckedId = (Integer) CollectionsKt.firstOrNull(arrayList);
                        if (firstCheckedId != null && chipId == firstCheckedId.intValue()) {
                            break;
                        }
                    }
                    AspectRatioOption aspectRatioOption = (AspectRatioOption) next;
                    if (aspectRatioOption != null) {
                        // Passes the fragment, its subscription view model, the option's required
                        // feature and lifecycle scope to the gate. It also passes two callback
                        // objects, the second of which carries the selected option.
                        ApiHelper.launchFeatureGate(pixelArtFragment, pixelArtFragment.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(pixelArtFragment), new DispatchLambda(21, pixelArtFragment), new ActionFunction(pixelArtFragment, 25, aspectRatioOption));
                    }
                }
                break;
            default:
                PixelArtFragment pixelArtFragment2 = this.fragment;
                Intrinsics.checkParameterIsNotNull(pixelArtFragment2, "this$0");
                Intrinsics.checkParameterIsNotNull(chipGroup, "chipGroup");
                // With nothing checked this is View.NO_ID, which matches no branch and keeps the
                // previous size.
                int checkedChipId = chipGroup.getCheckedChipId();
                // Each recognised id sets a fixed size. For example, id 2131362011 gives 1536 by
                // 896 and id 2131362014 gives 896 by 1536. Id 2131362015 and any other id leave
                // the size unchanged.
                if (checkedChipId == 2131362009) {
                    pixelArtFragment2.width = 1024;
                    pixelArtFragment2.height = 1024;
                } else if (checkedChipId == 2131362010) {
                    pixelArtFragment2.width = 1024;
                    pixelArtFragment2.height = 832;
                } else if (checkedChipId == 2131362011) {
                    pixelArtFragment2.width = 1536;
                    pixelArtFragment2.height = 896;
                } else if (checkedChipId == 2131362012) {
                    pixelArtFragment2.width = 768;
                    pixelArtFragment2.height = 1024;
                } else if (checkedChipId == 2131362013) {
                    pixelArtFragment2.width = 1536;
                    pixelArtFragment2.height = 832;
                } else if (checkedChipId == 2131362014) {
                    pixelArtFragment2.width = 896;
                    pixelArtFragment2.height = 1536;
                }
                break;
        }
    }
}
