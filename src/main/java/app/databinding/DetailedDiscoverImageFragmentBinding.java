/*
 * Holds the views of the detailed discover image screen and three view-model variables. The static
 * inflate returns the concrete binding through DataBindingUtil's default component. The getters
 * return what the protected fields hold. Setting a variable is left to the concrete subclass
 * through the abstract setters, so any view updates driven by a variable happen there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Base of fragment_detailed_discover_image: the image (inside a FrameLayout holding @id/image_spinner,
 * inside a ShimmerFrameLayout), like and report controls, the generation details and the layout
 * variables. The variables are typed ViewModel until the view models join the build.
 */
public abstract class DetailedDiscoverImageFragmentBinding extends ViewDataBinding {
   /**
    * Several layout containers are typed plain View, so callers can only use View methods on them,
    * such as visibility.
    */
   public final View actionsLayout;
   public final View contentLayout;
   public final View contentRow;
   public final ImageView detailedDiscoveredImage;
   public final View extraLayout;
   public final View footerLayout;
   public final TextView guidanceText;
   public final View infoLayout;
   /**
    * likeCount is a plain View container, while likeCountText and likeIcon are the typed views
    * inside the like control.
    */
   public final View likeCount;
   public final TextView likeCountText;
   public final ImageView likeIcon;
   public final TextView loadingText;
   public final View logoImage;
   public final View negativePromptSection;
   public final TextView negativePromptText;
   public final TextView promptText;
   public final ImageButton reportImage;
   public final View saveButton;
   public final TextView stepsText;
   public final TextView strengthText;
   public final TextView styleText;
   public final View subtitleText;
   /**
    * These fields stay null until the subclass's setter stores a value, and the getters below
    * return that null too.
    */
   protected ViewModel mAuthViewModel;
   protected ViewModel mImageStorageViewModel;
   protected ViewModel mLikeViewModel;

   public DetailedDiscoverImageFragmentBinding(View root, View actionsLayout, View contentLayout, View contentRow, ImageView detailedDiscoveredImage, View extraLayout, View footerLayout, TextView guidanceText, View infoLayout, View likeCount, TextView likeCountText, ImageView likeIcon, TextView loadingText, View logoImage, View negativePromptSection, TextView negativePromptText, TextView promptText, ImageButton reportImage, View saveButton, TextView stepsText, TextView strengthText, TextView styleText, View subtitleText) {
      // No binding component and zero observed fields are passed; the view models arrive through
      // the setters instead.
      super(null, root, 0);
      this.actionsLayout = actionsLayout;
      this.contentLayout = contentLayout;
      this.contentRow = contentRow;
      this.detailedDiscoveredImage = detailedDiscoveredImage;
      this.extraLayout = extraLayout;
      this.footerLayout = footerLayout;
      this.guidanceText = guidanceText;
      this.infoLayout = infoLayout;
      this.likeCount = likeCount;
      this.likeCountText = likeCountText;
      this.likeIcon = likeIcon;
      this.loadingText = loadingText;
      this.logoImage = logoImage;
      this.negativePromptSection = negativePromptSection;
      this.negativePromptText = negativePromptText;
      this.promptText = promptText;
      this.reportImage = reportImage;
      this.saveButton = saveButton;
      this.stepsText = stepsText;
      this.strengthText = strengthText;
      this.styleText = styleText;
      this.subtitleText = subtitleText;
   }

   public ViewModel getAuthViewModel() {
      return mAuthViewModel;
   }

   /**
    * The subclass decides how storing a view model affects the views; this base only exposes what
    * is stored.
    */
   public abstract void setAuthViewModel(ViewModel authViewModel);

   public ViewModel getImageStorageViewModel() {
      return mImageStorageViewModel;
   }

   public abstract void setImageStorageViewModel(ViewModel imageStorageViewModel);

   public ViewModel getLikeViewModel() {
      return mLikeViewModel;
   }

   public abstract void setLikeViewModel(ViewModel likeViewModel);

   /** Inflates layout/fragment_detailed_discover_image (2131558464) into its binding through DataBindingUtil's mapper. */
   public static DetailedDiscoverImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // inflateInternal returns the concrete binding registered for this layout, which implements
      // the three setters.
      return ViewDataBinding.inflateInternal(inflater, 2131558464, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
