package app.subscription;

import com.google.android.gms.internal.ads.WA;

import core.Continuation;
import core.KotlinExtensions;
import coroutines.SuspendLambda;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Unit;

import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * Suspend body that fetches url and returns the whole response body as a byte array.
 */
public final class ImageDownloader extends SuspendLambda implements Function2 {
   public final String url;

   public ImageDownloader(String url, Continuation continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         Intrinsics.throwOnFailure($result);

         try {
            // A malformed url or a failed connection throws here, before any stream exists, and
            // reaches the logging catch below.
            InputStream inputStream = new URL(this.url).openStream();
            Throwable cause = null;

            byte[] bytes;
            try {
               Timber.Forest.d("Downloading image from URL: " + this.url);
               Intrinsics.checkNotNullExpressionValue(inputStream, "it");
               bytes = WA.D(inputStream);
            } catch (Throwable e) {
               cause = e;
               throw e;
            } finally {
               // The stream is closed whether or not the read succeeds.
               KotlinExtensions.closeFinally(inputStream, cause);
            }

            return bytes;
         } catch (Exception e) {
            Timber.Forest.e("Error downloading image: " + e.getMessage());
            throw e;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImageDownloader(this.url, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ImageDownloader)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Throws checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
