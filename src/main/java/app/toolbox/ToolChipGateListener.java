package app.toolbox;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment;
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import app.subscription.ApiHelper;
import app.ui.coroutines.BaseFragment;
import kotlin.collections.CollectionsKt;

/**
 * Ratio-chip listener of the Graffiti (kind 15) and LEGO (kind 16) screens, the same gate as
 * OilPaintingChipGroupListener mode 1: the option of the first checked chip goes through the
 * feature gate, whose callbacks open the paywall and clear the chip (DispatchLambda 18/19) or take
 * the option's size (ActionFunction 22/23).
 */
public final class ToolChipGateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final BaseFragment fragment;

    public ToolChipGateListener(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List<Integer> checkedIds) {
        Integer first = (Integer) CollectionsKt.firstOrNull(checkedIds);
        if (first == null) {
            return;
        }
        List<AspectRatioOption> options = kind == 15 ? ((GraffitiFragment) fragment).aspectRatioOptions : ((LEGOFragment) fragment).aspectRatioOptions;
        for (AspectRatioOption option : options) {
            if (option.getChipId() == first) {
                ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), option.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(kind == 15 ? 18 : 19, fragment), new ActionFunction(fragment, kind == 15 ? 22 : 23, option));
                return;
            }
        }
    }
}
