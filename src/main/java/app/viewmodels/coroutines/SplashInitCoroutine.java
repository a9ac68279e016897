/*
 * One-step coroutine body that launches SplashStartupCheck in the SplashViewModel's viewModelScope
 * and returns at once, without waiting for the check. The child's lifetime follows the view
 * model's scope, not the scope this body runs in.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.SplashViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashViewModel viewModel;

    public SplashInitCoroutine(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, because the launch below targets viewModelScope.
        return new SplashInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashInitCoroutine coroutine = (SplashInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned. The body never suspends,
        // since launch does not suspend.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child takes its dispatcher and job from
        // viewModelScope. DEFAULT schedules it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStartupCheck(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
