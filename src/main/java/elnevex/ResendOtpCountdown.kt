package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment
import kotlinx.coroutines.delay

class ResendOtpCountdown(
    private val fragment: EmailVerificationFragment
) {
    // Counts down from 60 seconds on the button, then re-enables it for resending.
    suspend operator fun invoke() {
        var seconds = 60
        // Sixty one-second passes, about a minute; the label counts 60s down to 1s.
        while (seconds > 0) {
            fragment.binding!!.saveButton.text = "Resend in ${seconds}s"
            delay(1000)
            seconds--
        }
        // Never reached if cancelled mid-delay.
        fragment.binding!!.saveButton.isEnabled = true
        fragment.binding!!.saveButton.text = "RESEND OTP"
    }
}
