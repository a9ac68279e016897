/*
 * Exposes the settings screen's views as final fields, so code can toggle between the progress
 * views and the content and read the fields and switches directly. Data binding's generated
 * subclass locates each view and passes it to the constructor. inflate routes through
 * DataBindingUtil's default component, whose mapper builds that subclass for this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of fragment_settings: the profile fields, the settings switches, the buttons and the progress
 * views.
 */
public abstract class SettingsBinding extends ViewDataBinding {
   public final Button backButton;
   public final Button contactButton;
   public final View contentView;
   public final Button customAvatarButton;
   public final CompoundButton customNameSwitch;
   public final Button deleteAccountButton;
   public final EditText editTextPhone;
   public final EditText et;
   public final Button privacyPolicyButton;
   public final View progressView;
   public final View progressbar;
   public final Button saveButton;
   public final EditText spinner;
   public final Button termsButton;
   public final CompoundButton toggleView;

   /**
    * The constructor assigns references only, and the superclass is told there is no binding
    * component and no observed variables. The arguments must be views from this layout, in this
    * order.
    */
   public SettingsBinding(View root, Button backButton, Button contactButton, View contentView, Button customAvatarButton, CompoundButton customNameSwitch, Button deleteAccountButton, EditText editTextPhone, EditText et, Button privacyPolicyButton, View progressView, View progressbar, Button saveButton, EditText spinner, Button termsButton, CompoundButton toggleView) {
      super(null, root, 0);
      this.backButton = backButton;
      this.contactButton = contactButton;
      this.contentView = contentView;
      this.customAvatarButton = customAvatarButton;
      this.customNameSwitch = customNameSwitch;
      this.deleteAccountButton = deleteAccountButton;
      this.editTextPhone = editTextPhone;
      this.et = et;
      this.privacyPolicyButton = privacyPolicyButton;
      this.progressView = progressView;
      this.progressbar = progressbar;
      this.saveButton = saveButton;
      this.spinner = spinner;
      this.termsButton = termsButton;
      this.toggleView = toggleView;
   }

   /** Inflates layout/fragment_settings (2131558490) into its binding through DataBindingUtil's mapper. */
   public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The root is added to the parent only when attachToRoot is true. Otherwise the caller adds
      // it, for instance by returning it from onCreateView.
      return ViewDataBinding.inflateInternal(inflater, 2131558490, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
