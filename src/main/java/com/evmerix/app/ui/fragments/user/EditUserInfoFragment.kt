package com.evmerix.app.ui.fragments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileEditBindingBase
import e.f_2
import e.g_2
import kotlinx.coroutines.launch
import y5.c_2

/**
 * Both result launchers are registered in property initializers, which run before the fragment is
 * created, as registerForActivityResult requires.
 */
@AndroidEntryPoint
class EditUserInfoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ProfileEditBindingBase? = null
    val binding get() = _binding!!
    /**
     * Activity-scoped, so these are the same instances that UserFragment reads.
     */
    private val authViewModel: AuthViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    // Uri of the selected image
    private var pendingText = ""

    // Keeps the uri of the picked image
    private val galleryLauncher =
        registerForActivityResult(f_2()) { uri ->
            pendingText = uri.toString()
        }

    // Keeps the uri of the picked image
    private val documentLauncher =
        registerForActivityResult(g_2()) { uri ->
            pendingText = uri.toString()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileEditBindingBase.inflate(inflater, container, false)

        val instance: c_2 = c_2.e()

        // Each call gets its own coroutine, so one that suspends does not hold up the other two.
        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.getCurrentUserId(viewLifecycleOwner)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userViewModel.getProfileImage(viewLifecycleOwner)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userViewModel.loadUser()
        }

        // Hide logos and settings from Main app bar
        val mainActivity = activity as MainActivity?
        mainActivity!!.setToolbarTitle("Edit Profile")
        // These views belong to the activity layout; a missing id makes the assignment to a
        // non-null View throw.
        val subscriptionLogo: View = mainActivity.findViewById(R.id.subscriptionLogo)
        subscriptionLogo.visibility = View.GONE
        val logo: View = mainActivity.findViewById(R.id.appLogg)
        logo.visibility = View.GONE
        val settings: View = mainActivity.findViewById(R.id.settings)
        settings.visibility = View.GONE

        // Close button
        binding.closeButton.setOnClickListener {
            findNavController().navigate(R.id.action_editUserInfoFragment_to_userFragment)
        }

        binding.saveButton.setOnClickListener {
            showLoadingState()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the saving indicator and progress bar, then pops this screen off the back stack.
     */
    fun showLoadingState() {
        // Animate fade out of content layout
        binding.contentLayout.animate()
            .alpha(0.3f)
            .setDuration(300)
            .start()

        // Show loading indicator
        binding.savingIndicator.visibility = View.VISIBLE

        binding.contentLayout.visibility = View.VISIBLE
        // Alpha is reset to 0 so the fade-in always starts from fully transparent.
        binding.contentLayout.alpha = 0f
        binding.contentLayout.animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        binding.progressbar.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }
}
