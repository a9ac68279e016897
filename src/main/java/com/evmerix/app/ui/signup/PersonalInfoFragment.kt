package com.evmerix.app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormBindingBase
import elnevex.DelayedSnackbarDisplay
import elnevex.Hilt_PersonalInfoFragment
import elnevex.PersonalInfoActivityResultHandler
import elnevex.PersonalInfoClickListener
import elnevex.PersonalInfoFirstFlowLauncher
import elnevex.PersonalInfoSecondFlowLauncher
import kotlinx.coroutines.launch
import app.ui.coroutines2.PhoneNumberFormatWatcher

@AndroidEntryPoint
class PersonalInfoFragment : Hilt_PersonalInfoFragment() {

    @JvmField
    var binding: FormBindingBase? = null
    val viewModel: AuthViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    /** The signed-in user's id, taken from the session by PersonalInfoFlowCollector. */
    @JvmField
    var userId: String = ""
    /**
     * Both launchers are registered as property initializers, so they exist before the fragment
     * starts, as registerForActivityResult requires. A granted permission opens the photo picker;
     * the picked image is copied to the cache and uploaded (PersonalInfoActivityResultHandler).
     */
    @JvmField
    val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { PersonalInfoActivityResultHandler(this, 1).onActivityResult(it) }
    @JvmField
    val mediaPermissionLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { PersonalInfoActivityResultHandler(this, 0).onActivityResult(it) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FormBindingBase.inflate(inflater, container, false)

        // Make sure the shared instance is created
        PhoneNumberUtil.getInstance()

        // The session's user id and the message flow are collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            PersonalInfoFirstFlowLauncher(this@PersonalInfoFragment).invoke()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PersonalInfoSecondFlowLauncher(this@PersonalInfoFragment).invoke()
        }

        /**
         * Avatar: permission, then the photo picker. Submit: validate and save name and phone.
         * Cancel: skip to the next screen. Clear: empty both fields.
         */
        binding!!.imageView.setOnClickListener(PersonalInfoClickListener(this, 0))
        binding!!.submitButton.setOnClickListener(PersonalInfoClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(PersonalInfoClickListener(this, 2))

        binding!!.imageButton.setOnClickListener {
            binding!!.firstInput.text.clear()
            binding!!.secondInput.text.clear()
        }

        binding!!.secondInput.addTextChangedListener(PhoneNumberFormatWatcher(0))

        // The watcher is added before this insert, so the leading "+" also passes through
        // PhoneNumberFormatWatcher. The check runs once for each created view.
        if (!binding!!.secondInput.text.toString().startsWith("+")) {
            binding!!.secondInput.text.insert(0, "+")
        }

        return binding!!.root
    }

    // Fades the form in behind an overlay, shows progress and navigates on after a short delay
    fun showSuccessAnimation() {
        binding!!.contentLayout.animate()
            .alpha(0.3f)
            .setDuration(300L)
            .start()

        binding!!.overlayView.visibility = View.VISIBLE
        binding!!.contentLayout.visibility = View.VISIBLE
        binding!!.contentLayout.alpha = 0f
        // This second animation on contentLayout replaces the fade toward 0.3. The visible result
        // is a fade from 0 to 1 over 300 ms.
        binding!!.contentLayout.animate()
            .alpha(1f)
            .setDuration(300L)
            .start()

        (activity as MainActivity).prepareForNavigation()
        binding!!.progressIndicator.isVisible = true
        (activity as MainActivity).prepareForNavigation()

        // Navigation waits 2000 ms in the view lifecycle scope, so leaving the screen before then
        // cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            DelayedSnackbarDisplay(this@PersonalInfoFragment).invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so that the binding is not held past the view's lifetime.
        binding = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
