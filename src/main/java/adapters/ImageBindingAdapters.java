package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The app's image binding adapter, called by the row bindings (discover, prompt, created and liked
 * images) from executeBindings.
 */
public final class ImageBindingAdapters {
   private ImageBindingAdapters() {
   }

   /**
    * Loads url into imageView with Glide. The shimmer runs while the row waits for its image and
    * is stopped and hidden once the load ends, whether it succeeded or failed. A null url (a row
    * bound before its document is set) clears the view and leaves the shimmer running.
    */
   public static void loadImage(ImageView imageView, String url, ShimmerFrameLayout shimmerLayout) {
      if (shimmerLayout != null && !shimmerLayout.isShimmerStarted()) {
         shimmerLayout.showShimmer(true);
      }
      if (url == null) {
         Glide.with(imageView).clear(imageView);
         return;
      }
      Glide.with(imageView)
            .load(url)
            .listener(new RequestListener<Drawable>() {
               @Override
               public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  stop(shimmerLayout);
                  return false;
               }

               @Override
               public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  stop(shimmerLayout);
                  return false;
               }
            })
            .into(imageView);
   }

   private static void stop(ShimmerFrameLayout shimmerLayout) {
      if (shimmerLayout != null) {
         shimmerLayout.hideShimmer();
      }
   }
}
