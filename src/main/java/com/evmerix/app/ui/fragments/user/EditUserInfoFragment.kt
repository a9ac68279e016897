package com.evmerix.app.ui.fragments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.coroutines2.EditUserInfoComponentBase
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileEditBindingBase
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import kotlinx.coroutines.launch
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.activity.result.PickVisualMediaRequest
import app.ui.coroutines2.UserClickHandler
import app.ui.coroutines2.delayedRefresh
import app.ui.coroutines2.repeatOnLifecycleAuthState
import app.ui.coroutines2.repeatOnLifecycleLoadUser
import app.ui.coroutines2.repeatOnLifecycleUserFlow
import app.viewmodels.coroutines.uploadAvatarUri

/**
 * Both result launchers are registered in property initializers, which run before the fragment is
 * created, as registerForActivityResult requires.
 */
@AndroidEntryPoint
class EditUserInfoFragment : EditUserInfoComponentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ProfileEditBindingBase? = null
    val binding get() = _binding!!
    /**
     * Activity-scoped, so these are the same instances that UserFragment reads.
     */
    val authViewModel: AuthViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()

    // Uri of the selected image
    @JvmField var pendingText = ""

    // Keeps the uri of the picked image
    private val galleryLauncher =
        registerForActivityResult(PickVisualMedia()) { uri ->
            pendingText = uri.toString()
            // The picked image becomes the avatar: uploaded, then set on the user document.
            if (uri != null) userViewModel.uploadAvatarUri(requireContext(), uri)
        }

    // Keeps the uri of the picked image
    val documentLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { uri ->
            pendingText = uri.toString()
            // Whatever was granted, the photo picker opens (it needs no permission of its own).
            galleryLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileEditBindingBase.inflate(inflater, container, false)

        val instance: PhoneNumberUtil = PhoneNumberUtil.getInstance()

        // Each call gets its own coroutine, so one that suspends does not hold up the other two.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycleAuthState(this@EditUserInfoFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycleUserFlow(this@EditUserInfoFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycleLoadUser(this@EditUserInfoFragment)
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

        // Save checks the name and phone, updates the account and closes (UserClickHandler 1); the
        // avatar asks for photo access, then opens the picker (UserClickHandler 0).
        binding.saveButton.setOnClickListener(UserClickHandler(this, 1))
        binding.avatarImage.setOnClickListener(UserClickHandler(this, 0))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmField
        var stableVersion = 0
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

        // Alpha is reset to 0 so the fade-in always starts from fully transparent.
        binding.savingIndicator.alpha = 0f
        binding.savingIndicator.animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        binding.savingIndicator.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            delayedRefresh(this@EditUserInfoFragment)
        }
    }
}
