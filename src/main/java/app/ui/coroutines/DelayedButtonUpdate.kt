/*
 * After a two-second pause, pops the result screen off the back stack, then navigates home. The
 * home action is chosen by the id parsed from the navigation mode.
 */
package app.ui.coroutines

import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.ResultFragment
import app.util.concurrent.StringUtils
import kotlinx.coroutines.delay

class DelayedButtonUpdate(private val fragment: ResultFragment) {

    suspend fun update() {
        delay(2000L)
        fragment.findNavController().popBackStack()
        // Mode id 3 takes the "_all" home action; every other id takes the plain one.
        when (StringUtils.parseMode(fragment.navArgs.mode).id) {
            3 -> fragment.findNavController().navigate(R.id.action_resultFragment_to_homeFragment_all)
            else -> fragment.findNavController().navigate(R.id.action_resultFragment_to_homeFragment)
        }
    }

}
