/*
 * ApiError with a fixed message; since each instance holds the same text, any two ValidationError
 * instances compare equal and share one hash code.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationError extends ApiError {
   /**
    * Constant per instance, so getMessage, toString and hashCode never differ between
    * ValidationError objects.
    */
   public final String message = "Invalid email or password";

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final String toString() {
      return "ValidationError(message=" + this.message + ")";
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValidationError)) {
         return false;
      } else {
         ValidationError error = (ValidationError)other;
         if (!Intrinsics.areEqual(this.message, error.message)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
