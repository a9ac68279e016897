/*
 * Holds final references to the views of a generation form so callers reach them as fields instead
 * of by id lookup. The single constructor only stores the views it is handed. The class keeps no
 * other state and binds no expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of fragment_essential_v1 (FilterPanelBinding): three style cards (anime, art, realistic), the
 * aspect-ratio chips, the prompt and the generate button.
 */
public abstract class EssentialBinding extends ViewDataBinding {
   public final MaterialCardView animeCardView;
   public final ImageView animeCheckIcon;
   public final TextView animeText;
   public final MaterialCardView artCardView;
   public final ImageView artCheckIcon;
   public final TextView artText;
   public final ChipGroup chipGroup;
   public final Button generateBtn;
   public final MaterialCardView realisticCardView;
   public final ImageView realisticCheckIcon;
   public final TextView realisticText;
   public final TextInputEditText textInput;

   /**
    * Each argument is stored unchanged in the field of the same name. Three cards, three icons and
    * three texts share a type each, so swapping two arguments of the same type would still compile
    * but would wire the wrong view.
    */
   public EssentialBinding(View root, MaterialCardView animeCardView, ImageView animeCheckIcon, TextView animeText, MaterialCardView artCardView, ImageView artCheckIcon, TextView artText, ChipGroup chipGroup, Button generateBtn, MaterialCardView realisticCardView, ImageView realisticCheckIcon, TextView realisticText, TextInputEditText textInput) {
      // No DataBindingComponent is passed and the local field count is 0, so the binding watches
      // no observable fields.
      super(null, root, 0);
      this.animeCardView = animeCardView;
      this.animeCheckIcon = animeCheckIcon;
      this.animeText = animeText;
      this.artCardView = artCardView;
      this.artCheckIcon = artCheckIcon;
      this.artText = artText;
      this.chipGroup = chipGroup;
      this.generateBtn = generateBtn;
      this.realisticCardView = realisticCardView;
      this.realisticCheckIcon = realisticCheckIcon;
      this.realisticText = realisticText;
      this.textInput = textInput;
   }
}
