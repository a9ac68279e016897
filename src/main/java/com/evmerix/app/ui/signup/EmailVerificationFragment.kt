package com.evmerix.app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactFormBindingBase
import kotlinx.coroutines.launch
import app.subscription.BackspaceKeyListener
import app.subscription.OtpCompleteListener
import app.subscription.OtpTextWatcher
import androidx.lifecycle.viewModelScope
import app.viewmodels.coroutines.resendVerification
import elnevex.EmailVerificationSecondFlowLauncher
import elnevex.Hilt_EmailVerificationFragment
import elnevex.ResendOtpCountdown

@AndroidEntryPoint
class EmailVerificationFragment :
    Hilt_EmailVerificationFragment(),
    OtpCompleteListener {

    @JvmField
    var binding: ContactFormBindingBase? = null
    /** The auth-state collector OtpTextWatcher starts; one at a time, so a session navigates once. */
    @JvmField
    var authStateJob: kotlinx.coroutines.Job? = null
    val viewModel: AuthViewModel by activityViewModels()
    private val UserViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hide the action bar on this screen
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()

        binding = ContactFormBindingBase.inflate(inflater, container, false)

        // Each watcher gets its own field, the next field and this listener. zipField gets null
        // because no field follows it.
        binding!!.nameField.addTextChangedListener(
            OtpTextWatcher(binding!!.nameField, binding!!.emailField, this)
        )

        binding!!.emailField.addTextChangedListener(
            OtpTextWatcher(binding!!.emailField, binding!!.phoneField, this)
        )

        binding!!.phoneField.addTextChangedListener(
            OtpTextWatcher(binding!!.phoneField, binding!!.addressField, this)
        )

        binding!!.addressField.addTextChangedListener(
            OtpTextWatcher(binding!!.addressField, binding!!.cityField, this)
        )

        binding!!.cityField.addTextChangedListener(
            OtpTextWatcher(binding!!.cityField, binding!!.zipField, this)
        )

        binding!!.zipField.addTextChangedListener(
            OtpTextWatcher(binding!!.zipField, null, this)
        )

        // Each backspace listener pairs a field with the one before it. nameField has none because
        // no field precedes it.
        binding!!.emailField.setOnKeyListener(
            BackspaceKeyListener(
                    binding!!.emailField,
            binding!!.nameField
        )
        )

        binding!!.phoneField.setOnKeyListener(
            BackspaceKeyListener(binding!!.phoneField, binding!!.emailField)
        )

        binding!!.addressField.setOnKeyListener(
            BackspaceKeyListener(binding!!.addressField, binding!!.phoneField)
        )

        binding!!.cityField.setOnKeyListener(
            BackspaceKeyListener(binding!!.cityField, binding!!.addressField)
        )

        binding!!.zipField.setOnKeyListener(
            BackspaceKeyListener(binding!!.zipField, binding!!.cityField)
        )

        return binding!!.root
    }

    /**
     * Dropping binding here leaves the fragment holding no views after its view is destroyed. The
     * collectors in viewLifecycleOwner's scope are cancelled as the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The last digit starts verification (OtpTextWatcher); this button resends the code once
        // the countdown has run out.
        binding!!.saveButton.setOnClickListener {
            viewModel.viewModelScope.launch { viewModel.resendVerification() }
        }

        // Verification states enable the resend button, show toasts and restart the countdown.
        viewLifecycleOwner.lifecycleScope.launch {
            EmailVerificationSecondFlowLauncher(this@EmailVerificationFragment).invoke()
        }
        // Registration has just sent a code, so resend is offered after the first countdown. The
        // button is disabled once started, after the verification state (Idle enables it) is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withStarted { binding!!.saveButton.isEnabled = false }
            ResendOtpCountdown(this@EmailVerificationFragment).invoke()
        }
    }

    /**
     * Empties the six digit fields after a wrong code.
     */
    fun clearOtpFields() {
        binding!!.nameField.text?.clear()
        binding!!.emailField.text?.clear()
        binding!!.phoneField.text?.clear()
        binding!!.addressField.text?.clear()
        binding!!.cityField.text?.clear()
        binding!!.zipField.text?.clear()
        binding!!.nameField.requestFocus()
    }

    /**
     * Required by OtpCompleteListener. OtpTextWatcher starts verification itself on the last digit.
     */
    override fun onOtpComplete() {
        // No action needed when the last digit is entered
    }

    /**
     * Shows the progress bar in place of the OTP fields while a check runs.
     *
     * @param isLoading Boolean indicating whether the loading state is active.
     */
    fun setLoadingState(isLoading: Boolean) {
        binding!!.progressIndicator.isVisible = isLoading
        binding!!.container.isVisible = !isLoading
    }
}
