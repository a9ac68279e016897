/*
 * Keeps two views as final fields set once in the constructor. inflate builds the concrete binding
 * for its layout through the default data-binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of fragment_security: the two-factor switch and the change-password button.
 */
public abstract class SwitchRowBinding extends ViewDataBinding {
   public final Button button;
   public final SwitchCompat switchCompat;

   public SwitchRowBinding(View root, Button button, SwitchCompat switchCompat) {
      // Passes a null component and zero local fields, so nothing observable is tracked.
      super(null, root, 0);
      this.button = button;
      this.switchCompat = switchCompat;
   }

   /** Inflates layout/fragment_security (2131558489) into its binding through DataBindingUtil's mapper. */
   public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot behave as in LayoutInflater.inflate.
      return ViewDataBinding.inflateInternal(inflater, 2131558489, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
