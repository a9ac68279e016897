/*
 * Coroutine body that shows or hides the contentRow view of MainActivity's binding according to
 * subscribed. It changes the view instantly through ApiHelper.show or hide, or with a 300 ms alpha
 * fade when animate is set. Each run first logs the requested state with Timber, then takes one of
 * four paths: animated show, instant show, animated hide or instant hide. The binding is read at
 * run time, so running this before it is set throws Kotlin's uninitialized-property exception.
 */
package app.startup;

import android.view.View;
import android.widget.LinearLayout;

import app.compat.IndexedRunnable;
import kotlin.coroutines.Continuation;
import app.databinding.MainNavBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.subscription.ApiHelper;
import app.subscription.SubscriptionEndAction;

import com.evmerix.app.ui.activity.MainActivity;

import timber.log.Timber;

public final class SubscriptionLogoUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean subscribed;
    /**
     * When false, the view changes at once. SubscriptionStateCollector always launches this with
     * false.
     */
    public final boolean animate;
    public final MainActivity activity;

    public SubscriptionLogoUpdateCoroutine(boolean z, boolean z2, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.subscribed = z;
        this.animate = z2;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubscriptionLogoUpdateCoroutine(this.subscribed, this.animate, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionLogoUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Timber.Forest forest = Timber.Forest;
        boolean subscribed = this.subscribed;
        forest.d("Updating subscription UI: isSubscribed=" + subscribed);
        boolean animate = this.animate;
        MainActivity mainActivity = this.activity;
        // subscribed picks the show or hide branch, and animate then picks between the fade and
        // the instant helper call.
        if (subscribed) {
            forest.d("Showing subscription logo");
            if (animate) {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View logo = mainNavBinding.contentRow;
                // Fade the logo in.
                logo.setAlpha(0.0F);
                logo.setVisibility(View.VISIBLE);
                logo.animate().alpha(1.0F).setDuration(300L).start();
            } else {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout logo = mainNavBinding.contentRow;
                ApiHelper.show(logo);
            }
        } else {
            forest.d("Hiding subscription logo");
            if (animate) {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View logo = mainNavBinding.contentRow;
                SubscriptionEndAction logoEndAction = SubscriptionEndAction.INSTANCE;
                // Fade the logo out, then run the end action on it.
                logo.animate().alpha(0.0F).setDuration(300L).withEndAction(new IndexedRunnable(logo, 20, logoEndAction)).start();
            } else {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout logo = mainNavBinding.contentRow;
                ApiHelper.hide(logo);
            }
        }
        return Unit.INSTANCE;
    }
}
