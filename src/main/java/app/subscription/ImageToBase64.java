/*
 * Coroutine body that reads an image from a content URI, decodes it downsampled by a factor taken
 * from a 1024-pixel limit, re-encodes it as JPEG at quality 100 and returns the bytes as a Base64
 * string. The stream is opened twice: once to read only the bounds, then again for the real
 * decode. It returns null when the resolver is null or the first open yields no stream. A caught
 * Exception is printed and swallowed; any other Throwable closes the stream and propagates.
 */
package app.subscription;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import timber.log.Timber;

public final class ImageToBase64 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContentResolver contentResolver;
   public final Uri uri;

   public ImageToBase64(ContentResolver contentResolver, Uri uri, Continuation continuation) {
      super(2, continuation);
      this.contentResolver = contentResolver;
      this.uri = uri;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         ResultKt.throwOnFailure($result);
         ContentResolver contentResolver = this.contentResolver;
         Uri uri = this.uri;
         // Tracks the currently open stream so every exit path can close it; it is replaced after
         // the bounds pass.
         InputStream inputStream = null;
         String base64 = null;

         label25: {
            Throwable error;
            label27: {
               try {
                  if (contentResolver != null) {
                     inputStream = contentResolver.openInputStream(uri);
                  }

                  if (inputStream != null) {
                     // First pass reads only the bounds to pick a sample size
                     BitmapFactory.Options options = new BitmapFactory.Options();
                     options.inJustDecodeBounds = true;
                     BitmapFactory.decodeStream(inputStream, null, options);
                     // Example: 3000x2000 gives 3000/1024 ≈ 2.93 and 2000/1024 ≈ 1.95; the larger,
                     // cut to an int, makes scale 2. Images no larger than 1024 on both sides keep
                     // scale 1.
                     int scale = 1;
                     if (options.outWidth > 1024 || options.outHeight > 1024) {
                        scale = (int)(options.outWidth / 1024.0F >= options.outHeight / 1024.0F ? options.outWidth / 1024.0F : options.outHeight / 1024.0F);
                     }

                     // The bounds pass has consumed the stream, so it is closed and a fresh one
                     // opened for the pixel decode.
                     inputStream.close();
                     inputStream = contentResolver.openInputStream(uri);
                     BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
                     scaleOptions.inSampleSize = scale;
                     Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, scaleOptions);
                     ByteArrayOutputStream output = new ByteArrayOutputStream();
                     if (bitmap != null) {
                        // If decoding fails the bitmap is null and output stays empty, so the
                        // result is an empty string rather than null.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                     }

                     // Flag 2 is Base64.NO_WRAP, giving one line with no line breaks.
                     base64 = Base64.encodeToString(output.toByteArray(), 2);
                     Timber.Forest.d("base64: " + base64);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  // Exit with the stream closed and base64 as it stood, null unless encoding had
                  // already finished.
                  break label25;
               } catch (Throwable e) {
                  // Non-Exception throwables such as Errors are kept so the stream can be closed
                  // before they are rethrown.
                  error = e;
                  break label27;
               }

               // Normal path: close the second stream, or the first when no stream was reopened.
               if (inputStream != null) {
                  inputStream.close();
               }

               return base64;
            }

            if (inputStream != null) {
               inputStream.close();
            }

            throw error;
         }

         if (inputStream != null) {
            inputStream.close();
         }

         return base64;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImageToBase64(this.contentResolver, this.uri, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ImageToBase64)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Throws checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
