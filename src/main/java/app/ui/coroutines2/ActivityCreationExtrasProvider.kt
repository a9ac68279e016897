/*
 * Returns the default view model creation extras of the activity hosting the given fragment, as a
 * function object usable wherever a no-argument extras supplier is expected. Every index,
 * including values outside 0 to 15, reaches the same call, so index never changes the result.
 */
package app.ui.coroutines2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the hosting activity's default view model creation extras.
 */
class ActivityCreationExtrasProvider(val activity: Fragment, val index: Int) :
    () -> CreationExtras {
    /**
     * requireActivity throws unless the fragment is attached to an activity.
     */
    fun creationExtras(): CreationExtras =
        activity.requireActivity().defaultViewModelCreationExtras

    override fun invoke(): CreationExtras =
        when (index) {
            0 -> creationExtras()
            1 -> creationExtras()
            2 -> creationExtras()
            3 -> creationExtras()
            4 -> creationExtras()
            5 -> creationExtras()
            6 -> creationExtras()
            7 -> creationExtras()
            8 -> creationExtras()
            9 -> creationExtras()
            10 -> creationExtras()
            11 -> creationExtras()
            12 -> creationExtras()
            13 -> creationExtras()
            14 -> creationExtras()
            15 -> creationExtras()
            else -> creationExtras()
        }
}
