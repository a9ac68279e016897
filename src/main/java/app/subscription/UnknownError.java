/*
 * ApiError carrying a caller-supplied, non-null message, with value semantics: two instances are
 * equal, and hash alike, exactly when their messages are equal.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownError extends ApiError {
   public final String message;

   public UnknownError(String message) {
      // Null is rejected here, so hashCode and equals can use message without null checks.
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final String toString() {
      return "UnknownError(message=" + this.message + ")";
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnknownError)) {
         return false;
      } else {
         UnknownError error = (UnknownError)other;
         if (!Intrinsics.areEqual(this.message, error.message)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
