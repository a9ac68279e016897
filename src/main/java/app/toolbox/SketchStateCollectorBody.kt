package app.toolbox

import androidx.core.content.ContextCompat
import app.subscription.SubscriptionTier
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment
import com.google.android.material.chip.Chip

/**
 * Refreshes the sketch screen's ratio chips for each subscription state, as the other tools'
 * chip updaters do: granted chips show their ratio icon, locked ones the lock and cannot be checked.
 */
class SketchStateCollectorBody(private val fragment: SketchFragment) {
    suspend fun emit(state: Any?) {
        for ((index, option) in fragment.aspectRatioOptions.withIndex()) {
            val chip = fragment.binding!!.chipGroup.findViewById<Chip>(option.chipId)
            val unlocked = option.requiredFeature == SubscriptionTier.BASIC ||
                fragment.getSubscriptionViewModel().isFeatureEnabled(option.requiredFeature)
            val res = chip.resources
            chip.text = option.displayRatio
            chip.isEnabled = unlocked
            chip.isCheckable = unlocked
            if (unlocked) {
                chip.chipIcon = fragment.getRatioIcon(option.displayRatio)
                chip.chipIconSize = (res.getDimensionPixelSize(R.dimen.icon_spacing) * index +
                    res.getDimensionPixelSize(R.dimen.icon_size_medium)).toFloat()
            } else {
                chip.chipIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_lock_chip)
                chip.chipIconSize = res.getDimensionPixelSize(R.dimen.icon_size_small).toFloat()
            }
        }
    }
}
