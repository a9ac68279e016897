package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import p1.f_2;

/**
 * Holds five views, each set once by the constructor with no null check.
 */
public abstract class AbstractSearchBinding extends f_2 {
   public final Button button;
   public final TextView textView;
   public final CircularProgressIndicator progressIndicator;
   public final RecyclerView recyclerView;
   public final EditText editText;
   public static final int noFlags = 0;
   /**
    * Button and EditText are both TextViews. Passing either where textView goes still compiles, so
    * argument order must match exactly.
    */
   public AbstractSearchBinding(View rootView, TextView textView, CircularProgressIndicator progressIndicator, Button button, RecyclerView recyclerView, EditText editText) {
      super(null, rootView, 0);
      this.textView = textView;
      this.progressIndicator = progressIndicator;
      this.button = button;
      this.recyclerView = recyclerView;
      this.editText = editText;
   }
}
