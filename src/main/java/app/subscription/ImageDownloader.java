/*
 * Coroutine body that downloads the bytes at a URL through a blocking stream and returns them as
 * one byte array. invoke builds a fresh instance through create and runs invokeSuspend once with
 * Unit. The stream is closed whether reading succeeds or fails, and any exception is logged and
 * then rethrown unchanged to the caller.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

public final class ImageDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String url;

   public ImageDownloader(String url, Continuation continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         ResultKt.throwOnFailure($result);

         try {
            InputStream inputStream = new URL(this.url).openStream();
            // Holds the read failure so closeFinally can attach a close error to it as suppressed
            // instead of hiding it.
            Throwable cause = null;

            byte[] bytes;
            try {
               Timber.Forest.d("Downloading image from URL: " + this.url);
               Intrinsics.checkNotNullExpressionValue(inputStream, "it");
               // The whole response body is buffered in memory before this method returns.
               bytes = ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable e) {
               cause = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(inputStream, cause);
            }

            return bytes;
         } catch (Exception e) {
            Timber.Forest.e("Error downloading image: " + e.getMessage());
            throw e;
         }
      } catch (Throwable undeclared) {
         // Checked exceptions from URL and stream calls go through rethrow, so they reach the
         // coroutine caller with their original type.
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
