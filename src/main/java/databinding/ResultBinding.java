/*
 * Gives the result screen typed handles on its views, so code can swap between the generating
 * state and the finished image without lookups by id. The generated subclass resolves every view
 * and hands it to the constructor. inflate asks DataBindingUtil's default component for the
 * mapper, which supplies that subclass for this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of fragment_result: the generated image in its card, the generating state (text, progress,
 * overlay) and the action buttons.
 */
public abstract class ResultBinding extends ViewDataBinding {
   public final Button downloadButton;
   public final Button generateButton;
   public final View generatingLayout;
   public final TextView generatingText;
   public final View imageContainer;
   public final LinearLayout linearLayout3;
   public final View overlayView;
   public final CircularProgressIndicator progressIndicator;
   public final Button reportButton;
   public final MaterialCardView resultCardView;
   public final ImageView resultImage;
   public final Button share;
   public final Button skip;

   /**
    * The constructor only stores references and does no lookup, so each argument must already be
    * the view found in this layout. The superclass receives no component and no observed fields.
    */
   public ResultBinding(View root, Button downloadButton, Button generateButton, View generatingLayout, TextView generatingText, View imageContainer, LinearLayout linearLayout3, View overlayView, CircularProgressIndicator progressIndicator, Button reportButton, MaterialCardView resultCardView, ImageView resultImage, Button share, Button skip) {
      super(null, root, 0);
      this.downloadButton = downloadButton;
      this.generateButton = generateButton;
      this.generatingLayout = generatingLayout;
      this.generatingText = generatingText;
      this.imageContainer = imageContainer;
      this.linearLayout3 = linearLayout3;
      this.overlayView = overlayView;
      this.progressIndicator = progressIndicator;
      this.reportButton = reportButton;
      this.resultCardView = resultCardView;
      this.resultImage = resultImage;
      this.share = share;
      this.skip = skip;
   }

   /** Inflates layout/fragment_result (2131558488) into its binding through DataBindingUtil's mapper. */
   public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false the caller attaches the root itself, as a fragment does by
      // returning it from onCreateView.
      return ViewDataBinding.inflateInternal(inflater, 2131558488, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
