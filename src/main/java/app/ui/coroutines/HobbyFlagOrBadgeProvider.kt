/*
 * Returns a value chosen by flag: the hobby setting from the fragment's arguments, or an action
 * bound to the parent paywall dialog.
 */
package app.ui.coroutines

import app.ui.lambda.FragmentActionLambda as IndexedLambda
import com.evmerix.app.ui.fragments.PaywallDialogFragment as ChoiceHost

internal class HobbyFlagOrBadgeProvider(private val fragment: SubscriptionFragment, private val flag: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (flag) {
            0 -> {
                // Bundle.getBoolean gives false for a bundle without is_hobby, so only a null
                // bundle yields true.
                val args = fragment.arguments
                // Without arguments the fragment counts as a hobby choice
                return args?.getBoolean("is_hobby") ?: true
            }
        }
        val parent = fragment.parentFragment
        // Any flag other than 0 ends here.
        return if (parent is ChoiceHost) IndexedLambda(16, parent) else null
    }
}
