package com.evmerix.app.ui.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginFormBaseBinding
import kotlinx.coroutines.launch
import utils.toast

@AndroidEntryPoint
class PasswordRecoveryFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! from then on, so it must be inflated before
     * onViewCreated and the click listener run.
     */
    private var binding: LoginFormBaseBinding? = null
    private var secret: String? = null
    private var userId: String? = null
    private val viewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBaseBinding.inflate(inflater, container, false)
        // With no arguments, or a missing key, secret and userId stay null.
        arguments?.let {
            secret = it.getString("secret")
            userId = it.getString("userId")
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.nextButton.setOnClickListener {
            val emailText = binding!!.emailInputEditText.text.toString().trim()
            // The progress bar is shown before the request, and the collector below hides it again
            // for every result, success or failure.
            setLoading(true)
            viewModel.sendPasswordRecoveryEmail(emailText)
        }
        // Collection is tied to the view lifecycle, so it stops with the view and starts again
        // with a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordRecoveryEmailStatus.collect { result ->
                setLoading(false)
                result.onSuccess {
                    showToast("Password recovery email sent successfully")
                }.onFailure { error ->
                    showToast(error.message ?: "Failed to send password recovery email")
                }
            }
        }
    }

    private fun showToast(message: String) {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.toast(message)
    }

    private fun setLoading(isLoading: Boolean) {
        binding!!.progressbar.isVisible = isLoading
    }
}
