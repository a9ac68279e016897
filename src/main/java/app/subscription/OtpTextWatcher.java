/*
 * Text watcher for one box of a multi-box one-time-code entry. A single character moves focus to
 * the next box. In the box that has no next box it concatenates the trimmed text of six binding
 * fields into the code, then, if the view model holds a user id, starts verification and, when
 * needed, a collector of the auth state. Extra characters are cut down to the last one typed.
 */
package app.subscription;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.viewmodels.coroutines.VerifyEmailCoroutine;

import com.evmerix.app.ui.signup.EmailVerificationFragment;
import com.evmerix.app.viewmodels.AuthViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.databinding.ContactFormBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import elnevex.EmailVerificationFirstFlowLauncher;

import io.appwrite.models.User;

import timber.log.Timber;

public final class OtpTextWatcher implements TextWatcher {
   public final EditText editText;
   public final EditText nextEditText;
   /**
    * Must be an EmailVerificationFragment at runtime; the last box casts it when it fills, and any
    * other type throws ClassCastException.
    */
   public final OtpCompleteListener otpCompleteListener;

   public OtpTextWatcher(EditText editText, EditText nextEditText, OtpCompleteListener otpCompleteListener) {
      Intrinsics.checkNotNullParameter(otpCompleteListener, "otpCompleteListener");
      this.editText = editText;
      this.nextEditText = nextEditText;
      this.otpCompleteListener = otpCompleteListener;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      Intrinsics.checkNotNullParameter(editable, "editable");
      String input = editable.toString();
      // Exactly one character: the normal single-digit entry.
      if (input.length() == 1) {
         EditText next = this.nextEditText;
         if (next != null) {
            next.requestFocus();
         } else {
            // Last digit entered: assemble the code and verify it
            EmailVerificationFragment fragment = (EmailVerificationFragment)this.otpCompleteListener;
            ContactFormBindingBase binding = fragment.binding;
            // Each read fetches fragment.binding again and fails with a NullPointerException if it
            // is null.
            Intrinsics.checkNotNull(binding);
            String name = StringsKt.trim(binding.nameField.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String email = StringsKt.trim(binding.emailField.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String phone = StringsKt.trim(binding.phoneField.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String address = StringsKt.trim(binding.addressField.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String city = StringsKt.trim(binding.cityField.getText().toString()).toString();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Example: boxes holding 1 to 6 give "123456"; each text is trimmed, and an empty box
            // adds nothing, so the code can come out shorter.
            String otp = name + email + phone + address + city + StringsKt.trim(binding.zipField.getText().toString()).toString();
            Timber.Forest forest = Timber.Forest;
            forest.d("otp: " + otp);
            forest.d("UserId: " + fragment.getViewModel().getUserState().getValue());
            User user = (User)fragment.getViewModel().getUserState().getValue();
            // A null user and a user with a null id both end in the toast branch.
            String userId = user != null ? user.getId() : null;
            forest.d("UserId: " + userId);
            if (userId != null) {
               forest.d("UserId: ".concat(userId));
               AuthViewModel viewModel = fragment.getViewModel();
               // Verification runs in the view-model scope, so it is not tied to the fragment's
               // view.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VerifyEmailCoroutine(viewModel, userId, otp).run(cont));
               // The auth-state collector starts with the first completed code; later codes reuse it.
               if (fragment.authStateJob == null || !fragment.authStateJob.isActive()) {
                  // Scoped to the view lifecycle owner, so the collector is cancelled when the
                  // fragment's view is destroyed.
                  fragment.authStateJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new EmailVerificationFirstFlowLauncher(fragment).invoke(cont));
               }
            } else {
               Context context = fragment.getContext();
               if (context != null) {
                  ApiHelper.showToast(context, "User ID not found");
               }
            }
         }
      }

      // More than one character, e.g. typing 7 into a box holding 3 gives "37" and leaves only "7"
      // with the cursor after it.
      if (input.length() > 1) {
         char lastChar = input.charAt(input.length() - 1);
         String newText = String.valueOf(lastChar);
         EditText text = this.editText;
         // setText runs this watcher again with one character, so that nested call moves focus or
         // starts verification.
         text.setText(newText);
         text.setSelection(1);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      // Only the Kotlin null check runs; all the work is done in afterTextChanged.
      Intrinsics.checkNotNullParameter(arg0, "arg0");
   }

   @Override
   public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      Intrinsics.checkNotNullParameter(arg0, "arg0");
   }
}
