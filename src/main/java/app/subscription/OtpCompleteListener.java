package app.subscription;

/**
 * Told by OtpTextWatcher's owner that the code fields are filled; EmailVerificationFragment
 * implements it.
 */
public interface OtpCompleteListener {
   void onOtpComplete();
}
