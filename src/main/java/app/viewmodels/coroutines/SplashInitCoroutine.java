package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.SplashViewModel;

import continuations.CloseableUtils;
import continuations.Continuation;
import coroutinebase.ContinuationImpl2;
import coroutinebase.CoroutineLauncher;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;
import scopes.CoroutineScope;

/**
 * Two-argument suspend lambda. It launches the splash startup check in the view model's own scope,
 * not the scope it is invoked in.
 */
public final class SplashInitCoroutine extends ContinuationImpl2 implements SuspendFunction2 {

    public final SplashViewModel viewModel;

    public SplashInitCoroutine(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once. The result is discarded and Unit
        // is returned.
        SplashInitCoroutine coroutine = (SplashInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        // Fire-and-forget: this returns without waiting for the startup check to finish.
        CoroutineLauncher.launch(CloseableUtils.scopeOf(this.viewModel), null, null, new SplashStartupCheck(this.viewModel, null), 3);
        return KotlinUnit.INSTANCE;
    }
}
