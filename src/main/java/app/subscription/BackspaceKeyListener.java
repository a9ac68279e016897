/*
 * Key listener for a code-entry box that, on a backspace press in an empty box, moves focus to
 * another box and consumes the key; every other key, key release or non-empty box returns false
 * for default handling.
 */
package app.subscription;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class BackspaceKeyListener implements View.OnKeyListener {
   public final EditText text;
   /**
    * Box that gets focus on backspace; may be null, in which case the key is still consumed but
    * focus stays.
    */
   public final EditText nextField;

   public BackspaceKeyListener(EditText text, EditText nextField) {
      this.text = text;
      this.nextField = nextField;
   }

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      Intrinsics.checkNotNullParameter(v, "v");
      Intrinsics.checkNotNullParameter(event, "event");
      // Backspace in an empty field moves the focus
      if (event.getAction() == 0 && keyCode == 67 && this.text.getText().toString().length() == 0) {
         // Action 0 is KeyEvent.ACTION_DOWN and code 67 is KEYCODE_DEL, so only the press of
         // backspace qualifies, not its release.
         EditText target = this.nextField;
         if (target != null) {
            target.requestFocus();
         }

         return true;
      } else {
         return false;
      }
   }
}
