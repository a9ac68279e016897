/*
 * Coroutine body that asks the subscription view model whether a feature is enabled for the given
 * tier and runs exactly one of two callbacks to match. It never suspends. invoke builds a fresh
 * copy through create, runs it once and returns Unit.
 */
package app.subscription;

import com.evmerix.app.viewmodels.SubscriptionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlanSwitchAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SubscriptionViewModel viewModel;
   public final SubscriptionTier tier;
   /**
    * Runs when isFeatureEnabled(tier) is true and ifFalseAction otherwise, on whatever thread the
    * launching scope's dispatcher uses.
    */
   public final Function0 ifTrueAction;
   public final Function0 ifFalseAction;

   public PlanSwitchAction(SubscriptionViewModel viewModel, SubscriptionTier tier, Function0 ifTrueAction, Function0 ifFalseAction, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.tier = tier;
      this.ifTrueAction = ifTrueAction;
      this.ifFalseAction = ifFalseAction;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      (this.viewModel.isFeatureEnabled(this.tier) ? this.ifTrueAction : this.ifFalseAction).invoke();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Function0 ifTrueAction = this.ifTrueAction;
      Function0 ifFalseAction = this.ifFalseAction;
      return new PlanSwitchAction(this.viewModel, this.tier, ifTrueAction, ifFalseAction, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PlanSwitchAction action = (PlanSwitchAction)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body's result is ignored; invoke always yields Unit.
      action.invokeSuspend(unit);
      return unit;
   }
}
