package com.evmerix.app.ui.signup

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import common.TryButtonListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormBindingBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.coroutines2.PhoneNumberFormatWatcher

@AndroidEntryPoint
class PersonalInfoFragment : Fragment() {

    private var binding: FormBindingBase? = null
    private val viewModel: AuthViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private var phoneNumber: String = ""
    /**
     * Both launchers are registered as property initializers, so they exist before the fragment
     * starts, as registerForActivityResult requires. This callback can use pickImageLauncher
     * because it only runs after both are initialized.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            pickImageLauncher.launch("image/*")
        } else {
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * A cancelled pick delivers a null uri, and then the profile picture is left unchanged.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { viewModel.updateProfilePic(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FormBindingBase.inflate(inflater, container, false)

        // Make sure the shared instance is created
        val buttonListener: TryButtonListener = TryButtonListener.getInstance()

        // Launch lifecycle-aware coroutine to monitor update status
        viewLifecycleOwner.lifecycleScope.launch {
            // Success triggers the transition and the delayed navigation. Failure only shows a
            // toast.
            userViewModel.updateStatus.collect { result ->
                result.onSuccess {
                    playTransitionAndNavigate()
                }.onFailure {
                    // Show error toast only if operation fails
                    Toast.makeText(requireContext(), "Failed to update user", Toast.LENGTH_LONG).show()
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            userViewModel.detailsStatus.collect { result ->
                result.onFailure {
                    // Show error toast only if update fails
                    Toast.makeText(requireContext(), "Failed to update details", Toast.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Click listeners for Submit, Cancel, and Clear buttons.
         *
         * Submit button:
         *   - Shows loading state and triggers user update on ViewModel.
         *
         * Cancel button:
         *   - Hides the form.
         *
         * Clear button:
         *   - Resets all user input fields to empty values.
         */
        binding!!.submitButton.setOnClickListener {
            viewModel.setLoading(true)
            // editedUserDetails must hold a value when submit is tapped, otherwise user!! throws.
            // The phone field is replaced with phoneNumber.
            var user = viewModel.editedUserDetails.value?.copy(phone = phoneNumber)
            userViewModel.updateDetails(user!!)
        }

        binding!!.cancelButton.setOnClickListener {
            // Cancel only hides the root view. It neither navigates nor resets the input.
            binding!!.root.visibility = View.GONE
        }

        binding!!.clearButton.setOnClickListener {
            viewModel.resetUserInputFields()
        }

        binding!!.descriptionInput.addTextChangedListener(PhoneNumberFormatWatcher())

        // The watcher is added before this insert, so the leading "+" also passes through
        // PhoneNumberFormatWatcher. The check runs once for each created view.
        if (!binding!!.descriptionInput.text.toString().startsWith("+")) {
            binding!!.descriptionInput.text.insert(0, "+")
        }

        return binding!!.root
    }

    // Fades the form in behind an overlay, shows progress and navigates on after a short delay
    private fun playTransitionAndNavigate() {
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
        binding!!.progressbar.isVisible = true
        (activity as MainActivity).prepareForNavigation()

        // Navigation waits 2000 ms in the view lifecycle scope, so leaving the screen before then
        // cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            val action = PersonalInfoFragmentDirections.actionPersonalInfoFragmentToWorkspaceFragment()
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so that the binding is not held past the view's lifetime.
        binding = null
    }
}
