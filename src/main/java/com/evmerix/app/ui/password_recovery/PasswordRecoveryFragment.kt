/*
 * Checks a new password against its repeat, then asks the activity-shared AuthViewModel to apply
 * it using the userId and secret read from the fragment arguments. When the view is built, the
 * reset state is set back to idle. The button handler then validates the input and launches
 * recoverPassword. A collector tied to the view lifecycle passes each resetState value to
 * UiEventCollector, which is given this fragment.
 */
package com.evmerix.app.ui.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.flow.UiEventCollector
import app.state.ResetIdle
import app.subscription.showToast
import app.viewmodels.coroutines.recoverPassword
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginFormBaseBinding
import kotlinx.coroutines.launch

/**
 * Sets a new password from the reset link (arguments userId and secret). UiEventCollector kind 16
 * shows the recovery states: progress, the success footer, then sign-in (PasswordResetCoroutine).
 */
@AndroidEntryPoint
class PasswordRecoveryFragment : Fragment() {
    /**
     * Set in onCreateView; every binding!! below assumes the view has been created.
     */
    var binding: LoginFormBaseBinding? = null
    /**
     * Stays null when the argument is missing, which the click handler reports as an invalid link.
     */
    private var secret: String? = null
    private var userId: String? = null
    /**
     * Scoped to the activity, so ResetPasswordFragment shares this AuthViewModel and its reset
     * state.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBaseBinding.inflate(inflater, container, false)
        arguments?.let {
            secret = it.getString("secret")
            userId = it.getString("userId")
        }
        // A result left over from the request screen must not count for this link.
        viewModel._resetState.value = ResetIdle.INSTANCE
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.nextButton.setOnClickListener {
            // Both values are trimmed, so "abc " matches "abc", and a password of only spaces
            // counts as empty.
            val password = binding!!.passwordField.text.toString().trim()
            val confirmation = binding!!.emailField.text.toString().trim()
            // Local copies let the else branch use the values as non-null.
            val linkUserId = userId
            val linkSecret = secret
            // The first failing check wins; an empty password with a missing link shows only
            // "Please enter a new password".
            when {
                password.isEmpty() -> showToast("Please enter a new password")
                password != confirmation -> showToast("Passwords do not match")
                linkUserId == null || linkSecret == null -> showToast("Invalid password reset link")
                else -> viewModel.viewModelScope.launch {
                    viewModel.recoverPassword(linkUserId, linkSecret, password)
                }
            }
        }
        // Collection stops with the view and restarts each time a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resetState.collect(UiEventCollector(16, this@PasswordRecoveryFragment))
        }
    }

    fun showToast(message: String) {
        // When the fragment is detached, context is null and no toast is shown.
        context?.showToast(message)
    }

    /** After a successful reset: the success footer stays two seconds, then sign-in opens. */
    suspend fun submitPasswordReset() = kotlinx.coroutines.coroutineScope {
        // Inside coroutineScope, this call returns only after every child started in that scope
        // has finished.
        app.ui.recovery.PasswordResetCoroutine(this@PasswordRecoveryFragment, null).invoke(this)
    }

    fun setLoading(isLoading: Boolean) {
        // Shown only while isLoading is true.
        binding!!.progressIndicator.isVisible = isLoading
    }
}
