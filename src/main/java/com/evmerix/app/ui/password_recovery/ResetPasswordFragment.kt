/*
 * Asks the activity-shared AuthViewModel to send a password recovery e-mail whose link points at
 * RESET_URL. When the view is built, the reset state is cleared to idle. The button then checks
 * for a non-empty address and launches sendPasswordReset. A collector tied to the view lifecycle
 * turns ResetLoading and ResetError into toasts.
 */
package com.evmerix.app.ui.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.state.ResetError
import app.state.ResetIdle
import app.state.ResetLoading
import app.subscription.showToast
import app.viewmodels.coroutines.sendPasswordReset
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InputBindingBase
import kotlinx.coroutines.launch

/**
 * Forgot password: the e-mail entered here gets a recovery link (Appwrite createRecovery with the
 * app's reset URL).
 */
@AndroidEntryPoint
class ResetPasswordFragment : Fragment() {
    private val viewModel: AuthViewModel by activityViewModels()
    private var binding: InputBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = InputBindingBase.inflate(inflater, container, false)
        // Cleared before the collector below starts, so a result kept in the shared state from
        // earlier does not toast again.
        viewModel._resetState.value = ResetIdle.INSTANCE

        binding!!.button.setOnClickListener() {
            val emailText = binding!!.input.text.toString().trim()
            // The text is trimmed first, so input of only spaces is rejected here.
            if (emailText.isEmpty()) {
                context?.showToast("Please enter your email")
            } else {
                // Runs in the ViewModel's scope and is not cancelled when this view is destroyed.
                viewModel.viewModelScope.launch { viewModel.sendPasswordReset(emailText, RESET_URL) }
            }
        }
        // ResetLoading is what sendPasswordReset sets once the recovery is created.
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops when the view is destroyed; other states are ignored.
            viewModel.resetState.collect { state ->
                when (state) {
                    is ResetLoading -> context?.showToast("Password recovery email sent successfully")
                    is ResetError -> context?.showToast(state.message ?: "Failed to send password recovery email")
                    else -> {}
                }
            }
        }
        return binding!!.root
    }

    companion object {
        /** The link in the recovery e-mail; it opens the set-new-password screen with userId and secret. */
        const val RESET_URL = "https://app-pages.example/reset-password"
    }
}
