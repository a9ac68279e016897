/*
 * Glide request listener that ends the loading placeholder, stopping the shimmer and hiding the
 * progress bar, once a load finishes either way. On success it also resizes the target view to the
 * full screen width, with a height that keeps the drawable's aspect ratio. Both callbacks return
 * false, so Glide still runs its own handling after them.
 */
package app.subscription;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
   /**
    * shimmerLayout and progressBar may be null and are checked; imageView is used without a check
    * in onResourceReady.
    */
   public final ShimmerFrameLayout shimmerLayout;
   public final ProgressBar progressBar;
   public final ImageView imageView;

   public ImageLoadListener(ShimmerFrameLayout shimmerLayout, ProgressBar progressBar, ImageView imageView) {
      this.shimmerLayout = shimmerLayout;
      this.progressBar = progressBar;
      this.imageView = imageView;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      Intrinsics.checkNotNullParameter(target, "target");
      ShimmerFrameLayout shimmer = this.shimmerLayout;
      if (shimmer != null) {
         shimmer.stopShimmer();
      }

      ProgressBar progress = this.progressBar;
      if (progress != null) {
         // 8 is View.GONE, so the bar also stops taking layout space.
         progress.setVisibility(8);
      }
      // Returning false lets Glide go on with its normal failure handling for the target.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      // The cast requires the request to load a Drawable; any other resource type throws here.
      Drawable drawable = (Drawable)resource;
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      ShimmerFrameLayout shimmer = this.shimmerLayout;
      if (shimmer != null) {
         shimmer.stopShimmer();
      }

      ProgressBar progress = this.progressBar;
      if (progress != null) {
         progress.setVisibility(8);
      }

      // Fill the screen width and keep the image's aspect ratio
      float ratio = (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
      DisplayMetrics metrics = this.imageView.getResources().getDisplayMetrics();
      int screenWidth = metrics.widthPixels;
      this.imageView.getLayoutParams().width = screenWidth;
      // Example: an 800x400 drawable gives ratio 2.0; on a 1080-pixel-wide screen the view becomes
      // 1080 by 540.
      this.imageView.getLayoutParams().height = (int)(screenWidth / ratio);
      this.imageView.requestLayout();
      // The view is only resized here; with false Glide sets the drawable into the target itself.
      return false;
   }
}
