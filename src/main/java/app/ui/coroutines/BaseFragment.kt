/*
 * Base for screens that share activity-scoped view models, follow auth state and offer a settings
 * info dialog. onViewCreated schedules an auth collector on the view lifecycle, lets the subclass
 * bind its views, then refreshes the toolbar. When AuthStateCollector2 reports a session,
 * onAuthState stores its user id and loads that user, and onResume loads the user again from the
 * stored id. The view models belong to the host activity, so their state outlives this fragment's
 * view.
 */
package app.ui.coroutines

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle
import app.state.AuthSession
import app.state.AuthState
import app.viewmodels.coroutines.StateViewModel

abstract class BaseFragment : Fragment() {
    companion object {
        /** Static marker the dialog listener reads. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each activityViewModels delegate resolves lazily from the host activity, so every fragment
     * in that activity shares one instance; first access before attach throws.
     */
    private val promptViewModelProvider by activityViewModels<StateViewModel>()

    private val subscriptionViewModelProvider by activityViewModels<SubscriptionViewModel>()

    val authViewModelProvider = activityViewModels<AuthViewModel>()

    val userViewModelProvider by activityViewModels<UserViewModel>()

    private val imageGenerationViewModelProvider by activityViewModels<ImageGenerationViewModel>()

    /**
     * Written by onAuthState and read on each resume and by code outside this class.
     */
    @JvmField var userId: String= ""

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only when auth changes.
        userViewModelProvider.loadUser(userId)
    }

    val imageGenerationViewModel: ImageGenerationViewModel get() {
        return imageGenerationViewModelProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // launchInitialLoad only schedules the collector, which waits for STARTED, so bindViews
        // runs before any auth state arrives.
        launchInitialLoad()
        bindViews()
        updateActivityTitle("")
    }

    fun updateActivityTitle(newTitle: String) {
        // Safely reference activity
        val mainActivity = activity as? MainActivity
        // A detached fragment or a host that is not MainActivity gives null here, and the call
        // does nothing.
        mainActivity?.let {
            if (newTitle.isNotEmpty()) {
                it.setToolbarTitle(newTitle)
            }
            // Call the update method
            it.setupToolbar()
        }
    }


    val promptViewModel: StateViewModel get() {
        return promptViewModelProvider
    }
    fun getSubscriptionViewModel(): SubscriptionViewModel {
        return subscriptionViewModelProvider
    }

    /**
     * Called in onViewCreated.
     */
    abstract fun bindViews()

    /**
     * Launches the initial load on the view lifecycle scope.
     */
    fun launchInitialLoad() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view falls below STARTED and rerun on the next
            // start, so the collector may run several times per view.
            viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { AuthStateCollector2(this@BaseFragment) }
        }
    }

    /** Each auth state from [AuthStateCollector2]: a session gives the user id and reloads the user. */
    fun onAuthState(state: AuthState) {
        // Any other AuthState leaves userId and the loaded user as they were.
        if (state is AuthSession) {
            userId = state.session.userId
            userViewModelProvider.loadUser(userId)
        }
    }

    /** Tool screens call these while building their views; the shared load runs from onViewCreated. */
    fun initBaseViews() {}

    fun setupViews() {}

    /** Tools call this before their chip listeners go on, so no listener sees it. */
    fun restoreDefaults() {}

    fun showInfoDialog() {
        val dialogView = layoutInflater.inflate(R.layout.steal_screenstyle_standardlayoutman, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        // Removes the default dialog background behind the inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<Button>(R.id.summaryFormat).setOnClickListener {
            dialog.dismiss()
        }

        dialogView.findViewById<Button>(R.id.headFootStyle).setOnClickListener {
            dialog.dismiss()
            NavHostFragment.findNavController(this@BaseFragment).navigate(R.id.settingsFragment)
        }
        dialog.show()
    }
}
