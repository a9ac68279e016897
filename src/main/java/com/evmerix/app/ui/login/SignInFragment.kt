/*
 * Wires the sign-in screen and its biometric prompt, then hands each piece of work to a listener
 * or suspend block that receives this fragment. onCreate builds the credentials store and the
 * prompt once per fragment instance. onViewCreated attaches the three click handlers and starts
 * the UI-state observer and the credential restore in the view's lifecycle scope, so both stop
 * when the view is destroyed. Those helpers reach binding, viewModel and credentialsDataStore
 * through the public fields and report back through showProgress and showErrorToast. A successful
 * biometric check launches the login with saved credentials.
 */
package com.evmerix.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.auth2.CredentialsDataStore
import app.auth2.DelayedBiometricStartCoroutine
import app.auth2.LoginWithSavedCredentialsCoroutine
import app.auth2.ObserveUiStateCoroutine
import app.auth2.RestoreCredentialsCoroutine
import app.auth2.SignInClickListener
import app.databinding.SignInBinding
import app.subscription.showToast
import app.toolbox.FragmentCallbackLambda
import com.evmerix.app.R
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * E-mail sign-in with remember-me and biometric re-login. The sign-in button runs
 * FragmentCallbackLambda 5 (SignInCoroutine); AuthStateCollector shows the outcome.
 */
@AndroidEntryPoint
class SignInFragment : Fragment() {
    @JvmField
    var binding: SignInBinding? = null
    /**
     * Scoped to the activity, so this screen and the welcome screen share one auth state.
     */
    val viewModel: AuthViewModel by activityViewModels()
    lateinit var credentialsDataStore: CredentialsDataStore
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    /** Set when the prompt was due before the fragment was attached; shown on resume. */
    var pendingBiometricAuth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        credentialsDataStore = CredentialsDataStore(requireContext())
        // Created in onCreate because BiometricPrompt must be constructed with the fragment before
        // it starts. Constructing it later, for example inside a click handler, is not allowed.
        biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewLifecycleOwner.lifecycleScope.launch(block = LoginWithSavedCredentialsCoroutine(this@SignInFragment))
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Tapping the Use password button also arrives here as an error, so that
                    // choice shows a toast carrying the system's text too.
                    showErrorToast(errString.toString())
                }
            },
        )
        // The negative button text is required when device credentials are not allowed; without
        // it, build() fails.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login")
            .setSubtitle("Log in with your biometric credential")
            .setNegativeButtonText("Use password")
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SignInBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sign_in_button).setOnClickListener { FragmentCallbackLambda(5, this).invoke(it) }
        view.findViewById<View>(R.id.forgot_password_text).setOnClickListener(SignInClickListener(this, 0))
        view.findViewById<View>(R.id.sign_up_text).setOnClickListener(SignInClickListener(this, 1))
        // Both blocks are tied to the view lifecycle. When the view is recreated after a return
        // from the back stack, a new observer and a new credential restore start.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveUiStateCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = RestoreCredentialsCoroutine(this))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the launch, so a pending request opens the prompt once even
        // if the fragment resumes again. The launch uses the fragment's scope, not the view's.
        if (pendingBiometricAuth) {
            pendingBiometricAuth = false
            lifecycleScope.launch(block = DelayedBiometricStartCoroutine(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showProgress(show: Boolean) {
        // Does nothing once the view is destroyed, because binding is then null.
        binding?.root?.findViewById<View>(R.id.progress_indicator)?.isVisible = show
    }

    fun showErrorToast(message: String?) {
        // A null message falls back to the generic text. A null context, after the fragment
        // detaches, skips the toast entirely.
        context?.showToast(message ?: "Sign in failed")
    }

    companion object {
        @JvmField
        var stateVersion = 0
    }
}
