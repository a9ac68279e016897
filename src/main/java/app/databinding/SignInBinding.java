package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of fragment_sign_in: e-mail and password, remember-me, and the content, overlay and success
 * views the sign-in states switch between.
 */
public abstract class SignInBinding extends ViewDataBinding {
   public final View contentView;
   public final EditText emailInput;
   public final View overlayView;
   public final EditText passwordInput;
   public final CheckBox rememberCheckBox;
   public final View successView;

   public SignInBinding(View root, View contentView, EditText emailInput, View overlayView, EditText passwordInput, CheckBox rememberCheckBox, View successView) {
      super(null, root, 0);
      this.contentView = contentView;
      this.emailInput = emailInput;
      this.overlayView = overlayView;
      this.passwordInput = passwordInput;
      this.rememberCheckBox = rememberCheckBox;
      this.successView = successView;
   }

   /** Inflates layout/fragment_sign_in (2131558491) into its binding through DataBindingUtil's mapper. */
   public static SignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, 2131558491, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
