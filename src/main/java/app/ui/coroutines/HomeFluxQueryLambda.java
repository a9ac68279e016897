/*
 * One-argument suspend block that turns the home fragment's current generator settings into a
 * FluxQuery and navigates to the result screen with it. The query is built from the fragment
 * fields at the moment the block runs, so later changes to those fields do not affect a query
 * already sent. invoke makes a new copy for the continuation, runs it with Unit and always returns
 * Unit, discarding what invokeSuspend returns.
 */
package app.ui.coroutines;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.HomeFragment;

import timber.log.Timber;

public final class HomeFluxQueryLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final HomeFragment fragment;

    public HomeFluxQueryLambda(HomeFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new HomeFluxQueryLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((HomeFluxQueryLambda) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // The constructor arguments are positional, so this order of fields must match the
        // FluxQuery constructor.
        BaseImageQuery.FluxQuery fluxQuery =
                new BaseImageQuery.FluxQuery(
                        homeFragment.emptyPrompt,
                        homeFragment.prompt,
                        homeFragment.width,
                        homeFragment.height,
                        homeFragment.batchCount,
                        homeFragment.outputFormat,
                        homeFragment.responseFormat);
        // Logs only the size; the prompt is not written to the log.
        Timber.Forest.d(
                "selected width: " +
                        homeFragment.width +
                        ", selected height: " +
                        homeFragment.height);
        String str = homeFragment.userId;
        // A null userId throws here, after logging and before navigation, so no screen change
        // happens without a user id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userId");
        // The query and user id travel as navigation arguments to the destination that
        // ImageGeneratorToResultDirections targets.
        androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment)
                .navigate(new ImageGeneratorToResultDirections(fluxQuery, str));
        return kotlin.Unit.INSTANCE;
    }
}
