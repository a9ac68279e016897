/*
 * Continuation frame for ApiHelper.executeApiCall; on resume it stores the result and calls
 * executeApiCall again with this frame.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachine extends ContinuationImpl {
   public Object result;
   public int state;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit tells executeApiCall that this frame is being resumed, not starting a new
      // call.
      this.state |= Integer.MIN_VALUE;
      value = ApiHelper.executeApiCall(null, this);
      return value;
   }

   public StateMachine(Continuation continuation) {
      super(continuation);
   }
}
