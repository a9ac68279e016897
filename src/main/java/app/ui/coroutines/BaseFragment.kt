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
import helpers.NavHelper
import kotlinx.coroutines.launch
import app.viewmodels.coroutines.StateViewModel

/**
 * Base for fragments that share the host activity's view models and run the common initial load,
 * view binding and toolbar refresh.
 */
abstract class BaseFragment : Fragment() {

    /**
     * activityViewModels scopes these to the host activity, so every fragment built on this class
     * gets the same instances.
     */
    private val promptViewModelProvider by activityViewModels<StateViewModel>()

    private val subscriptionViewModelProvider by activityViewModels<SubscriptionViewModel>()

    private val authViewModelProvider by activityViewModels<AuthViewModel>()

    val userViewModelProvider by activityViewModels<UserViewModel>()

    private val imageGenerationViewModelProvider by activityViewModels<ImageGenerationViewModel>()

    var userId: String= ""

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, using whatever userId holds at that moment.
        userViewModelProvider.loadUser(userId)
    }

    fun getImageGenerationViewModel(): ImageGenerationViewModel {
        return imageGenerationViewModelProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load starts before subclasses bind their views.
        launchInitialLoad()
        bindViews()
        // An empty title keeps the current title and only refreshes the toolbar.
        updateActivityTitle("")
    }

    fun updateActivityTitle(newTitle: String) {
        // Safely reference activity
        val mainActivity = activity as? MainActivity
        mainActivity?.let {
            if (newTitle.isNotEmpty()) {
                it.setToolbarTitle(newTitle)
            }
            // Call the update method
            it.setupToolbar()
        }
    }


    fun getPromptViewModel(): StateViewModel {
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
        // Bound to the view lifecycle, so the collection is cancelled when the view is destroyed,
        // even if the fragment remains.
        viewLifecycleOwner.lifecycleScope.launch {
            NavHelper.runOnLifecycle(viewLifecycleOwner, AuthStateCollector2(this@BaseFragment))
        }
    }

    fun showInfoDialog() {
        val dialogView = layoutInflater.inflate(R.layout.steal_screenstyle_standardlayoutman, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<Button>(R.id.summaryFormat).setOnClickListener {
            dialog.dismiss()
        }

        dialogView.findViewById<Button>(R.id.headFootStyle).setOnClickListener {
            dialog.dismiss()
            NavHelper.navController(this@BaseFragment).navigate(R.id.settingsFragment)
        }
        dialog.show()
    }
}
