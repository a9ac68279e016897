package com.evmerix.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.SplashViewModel
import app.databinding.StatusBindingBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.coroutines.SplashBaseFragment
import app.ui.coroutines.SplashLoadCollector
import app.flow.UiEventCollector
import timber.log.Timber

class SplashFragment : SplashBaseFragment() {

    var imageId: String? = null
    @JvmField var binding: StatusBindingBase? = null
    val splashViewModel: SplashViewModel by viewModels()
    val authViewModel: AuthViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        binding = StatusBindingBase.inflate(inflater, container, false)


        // Deep links are accepted by custom scheme, or by host plus the /image path. The id is
        // null when the query lacks it.
        val uri = activity?.intent?.data
        if (uri?.scheme == "imagin8" || (uri?.host == "app-pages.example" && uri.path == "/image")) {
            imageId = uri.getQueryParameter("id")
            Timber.d("Deep link detected with image ID: $imageId")
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.progressIndicator.alpha = 0f
        // Fades in over 500 ms. A ViewPropertyAnimator starts on its own without start().
        binding!!.progressIndicator.animate()
            .alpha(1f)
            .setDuration(500L)
        // The start-up state drives the status text; once ready, finishSplash keeps the minimum
        // splash time and routes by the auth state.
        viewLifecycleOwner.lifecycleScope.launch {
            SplashLoadCollector(this@SplashFragment)()
        }
    }

    companion object {

        /**
         * Enforces a four-second minimum. If 1500 ms have elapsed it waits 2500 ms, and at 4000 ms
         * or more it waits nothing. Every auth state after that is routed (UiEventCollector kind 9).
         */
        @JvmStatic
        suspend fun finishSplash(fragment: SplashFragment, startTime: Long) {
            // Keep the splash visible for at least four seconds
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed < 4000L) {
                delay(4000L - elapsed)
            }

            // Collect the auth states after the delay
            fragment.authViewModel.authState.collect(UiEventCollector(9, fragment))
        }
    }

    fun navigateToNextScreen() {
        // Repeated auth events reach this method, and the destination check turns the extra calls
        // into no-ops.
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        // Only navigate if we are still on SplashFragment
        if (currentDestination != null && currentDestination.id == R.id.splashFragment)
        {
            // Check if onboarding was completed
            val nextScreen = requireContext().getSharedPreferences("onBoarding", Context.MODE_PRIVATE).run {
                // The flag defaults to false, so missing preferences lead to onboarding.
                if (this.getBoolean("finished", false)) {
                    Timber.d("Navigating to welcome screen (onboarding completed)")
                    R.id.action_splashFragment_to_welcome  // Navigate to Welcome screen
                } else {
                    Timber.d("Navigating to onboarding")
                    R.id.action_splashFragment_to_onboarding  // Navigate to Onboarding screen
                }
            }

            navController.navigate(nextScreen)

        }

    }
}
