package app.startup;

import android.view.View;
import android.widget.LinearLayout;

import app.compat.IndexedRunnable;
import app.continuation.SuspendContinuation;
import app.databinding.MainNavBinding;
import app.function.TwoArgFunction;
import app.lambda.ContinuationImpl2;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.subscription.ApiHelper;
import app.subscription.SubscriptionEndAction;

import com.evmerix.app.ui.activity.MainActivity;

import timber.log.Timber;

/**
 * One-shot coroutine body that shows or hides the subscription logo, either at once or with a 300
 * ms fade.
 */
public final class SubscriptionLogoUpdateCoroutine extends ContinuationImpl2 implements TwoArgFunction {
    public final boolean subscribed;
    public final boolean animate;
    public final MainActivity activity;

    public SubscriptionLogoUpdateCoroutine(boolean z, boolean z2, MainActivity mainActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.subscribed = z;
        this.animate = z2;
        this.activity = mainActivity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // Builds a fresh copy carrying the same flags. invoke runs that copy, not this instance.
        return new SubscriptionLogoUpdateCoroutine(this.subscribed, this.animate, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionLogoUpdateCoroutine) create(obj, (SuspendContinuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any view is touched.
        KotlinIntrinsics.throwOnFailure(result);
        Timber.Forest forest = Timber.Forest;
        boolean subscribed = this.subscribed;
        forest.d("Updating subscription UI: isSubscribed=" + subscribed);
        boolean animate = this.animate;
        MainActivity mainActivity = this.activity;
        if (subscribed) {
            forest.d("Showing subscription logo");
            if (animate) {
                MainNavBinding mainNavBinding = mainActivity.binding;
                // binding is read as an uninitialized property. If the activity has not set it
                // yet, this throws instead of going on with null.
                if (mainNavBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Alpha is zeroed before the view becomes visible, so it never appears at its old
                // alpha before the fade starts.
                View logo = mainNavBinding.subscriptionLogo;
                // Fade the logo in.
                logo.setAlpha(0.0F);
                logo.setVisibility(View.VISIBLE);
                logo.animate().alpha(1.0F).setDuration(300L).start();
            } else {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                LinearLayout logo = mainNavBinding.subscriptionLogo;
                ApiHelper.show(logo);
            }
        } else {
            forest.d("Hiding subscription logo");
            if (animate) {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The fade runs from the current alpha. The view stays in its current visibility
                // state until the end action runs after 300 ms.
                View logo = mainNavBinding.subscriptionLogo;
                SubscriptionEndAction logoEndAction = SubscriptionEndAction.INSTANCE;
                // Fade the logo out, then run the end action on it.
                logo.animate().alpha(0.0F).setDuration(300L).withEndAction(new IndexedRunnable(logo, 20, logoEndAction)).start();
            } else {
                MainNavBinding mainNavBinding = mainActivity.binding;
                if (mainNavBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                LinearLayout logo = mainNavBinding.subscriptionLogo;
                ApiHelper.hide(logo);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
