package com.evmerix.app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactFormBindingBase
import kotlinx.coroutines.launch
import app.subscription.BackspaceKeyListener
import utils.OtpCompleteListener
import app.subscription.OtpTextWatcher

@AndroidEntryPoint
class EmailVerificationFragment :
    Hilt_EmailVerificationFragment(),
    OtpCompleteListener {

    private var binding: ContactFormBindingBase? = null
    private val viewModel: AuthViewModel by activityViewModels()
    private val UserViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hide the action bar on this screen
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()

        binding = ContactFormBindingBase.inflate(inflater, container, false)

        // Each watcher gets its own field, the next field and this listener. verify6 gets null
        // because no field follows it.
        binding!!.verify1.addTextChangedListener(
            OtpTextWatcher(binding!!.verify1, binding!!.verify2, this)
        )

        binding!!.verify2.addTextChangedListener(
            OtpTextWatcher(binding!!.verify2, binding!!.verify3, this)
        )

        binding!!.verify3.addTextChangedListener(
            OtpTextWatcher(binding!!.verify3, binding!!.verify4, this)
        )

        binding!!.verify4.addTextChangedListener(
            OtpTextWatcher(binding!!.verify4, binding!!.verify5, this)
        )

        binding!!.verify5.addTextChangedListener(
            OtpTextWatcher(binding!!.verify5, binding!!.verify6, this)
        )

        binding!!.verify6.addTextChangedListener(
            OtpTextWatcher(binding!!.verify6, null, this)
        )

        // Each backspace listener pairs a field with the one before it. verify1 has none because
        // no field precedes it.
        binding!!.verify2.setOnKeyListener(
            BackspaceKeyListener(
                    binding!!.verify2,
            binding!!.verify1
        )
        )

        binding!!.verify3.setOnKeyListener(
            BackspaceKeyListener(binding!!.verify3, binding!!.verify2)
        )

        binding!!.verify4.setOnKeyListener(
            BackspaceKeyListener(binding!!.verify4, binding!!.verify3)
        )

        binding!!.verify5.setOnKeyListener(
            BackspaceKeyListener(binding!!.verify5, binding!!.verify4)
        )

        binding!!.verify6.setOnKeyListener(
            BackspaceKeyListener(binding!!.verify6, binding!!.verify5)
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

        binding!!.saveButton.setOnClickListener {
            // Digits are joined in field order and empty fields add nothing. If only the first
            // three fields hold 1, 2 and 3, the code is "123", shorter than six characters.
            val otp = listOf(
                binding!!.verify1,
                binding!!.verify2,
                binding!!.verify3,
                binding!!.verify4,
                binding!!.verify5,
                binding!!.verify6
            ).joinToString("") { it.text.toString() }
            viewModel.verifyOtp(otp)
        }

        // Each flow gets its own child coroutine because collect suspends until its flow
        // completes, which would hold back any flow collected after it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.isLoading.collect { isLoading ->
                     setLoadingState(isLoading)
                }
            }

            launch {
                // A null error is ignored. The snackbar appears only when the host is a
                // MainActivity.
                viewModel.otpError.collect { error ->
                    error?.let {
                        (requireActivity() as? MainActivity)?.showCustomNoInternetSnackbar(
                            message = it
                        )
                    }
                }
            }

            // Observe clearOtpFields
            launch {
                // Only a true value clears the fields. False leaves the entered digits in place.
                viewModel.clearOtpFields.collect { clear ->
                    if (clear) {
                        binding!!.verify1.text?.clear()
                        binding!!.verify2.text?.clear()
                        binding!!.verify3.text?.clear()
                        binding!!.verify4.text?.clear()
                        binding!!.verify5.text?.clear()
                        binding!!.verify6.text?.clear()
                    }
                }
            }
        }
    }

    /**
     * Required by OtpCompleteListener. Verification starts only from saveButton.
     */
    override fun onOtpComplete() {
        // No action needed when the last digit is entered
    }

    /**
     * Shows or hides the progress bar and the OTP fields together.
     *
     * @param isLoading Boolean indicating whether the loading state is active.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding!!.progressbar.isVisible = isLoading
        binding!!.otpFields.isVisible = isLoading
    }
}
