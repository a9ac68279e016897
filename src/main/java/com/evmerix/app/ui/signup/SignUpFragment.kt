package com.evmerix.app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormFieldsBindingBase
import elnevex.SignUpClickListener
import elnevex.SignUpFirstFlowCollector
import elnevex.SignUpSecondFlowLauncher
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Fragment() {
    /**
     * Set in onCreateView; the elnevex listeners and collectors read it as a field, so view access
     * belongs between onCreateView and view destruction.
     */
    lateinit var binding: FormFieldsBindingBase
    val authViewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FormFieldsBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 0 registers (terms box required), 2 opens sign-in, 3 opens the terms with fromSignUp.
        binding.submitButton.setOnClickListener(SignUpClickListener(this, 0))
        binding.footerText.setOnClickListener(SignUpClickListener(this, 2))
        binding.headerText.setOnClickListener(SignUpClickListener(this, 3))

        // Auth states drive the progress and the move to the e-mail code screen; the message flow
        // shows toasts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SignUpFirstFlowCollector(this@SignUpFragment).invoke()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SignUpSecondFlowLauncher(this@SignUpFragment).invoke()
        }
        binding.clearButton.setOnClickListener {
            binding.apply {
                firstInput.text?.clear()
                // The password field's text is nullable, so clearing is skipped when it is null.
                secondInput.text?.clear()
            }

        }
    }

    /**
     * Only the progress bar reflects loading; the buttons stay enabled while a request is running.
     */
    fun setLoading(isLoading: Boolean) {
        binding.apply {
            loadingIndicator.isVisible = isLoading
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
