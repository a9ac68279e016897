package app.ui.coroutines;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.HomeFragment;
import app.util.concurrent.StringUtils;

import timber.log.Timber;

public final class HomeFluxQueryLambda extends r6.i_2 implements x6.c_2 {
    public final HomeFragment fragment;

    public HomeFluxQueryLambda(HomeFragment fragment, p6.e_2 continuation) {
        super(1, continuation);
        this.fragment = fragment;
    }

    @Override
    public final p6.e_2 create(p6.e_2 continuation) {
        return new HomeFluxQueryLambda(fragment, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs it; the result of invokeSuspend
     * is dropped and the same value is always returned.
     */
    @Override
    public final Object invoke(Object obj) {
        ((HomeFluxQueryLambda) create((p6.e_2) obj)).invokeSuspend(l6.x_2.a);
        return l6.x_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q6.a_2 coroutineSingletons = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(obj);
        HomeFragment homeFragment = this.fragment;
        // The query reads the fragment's prompt, size, batch and format fields as they are at the
        // moment this runs.
        BaseImageQuery.FluxQuery fluxQuery =
                new BaseImageQuery.FluxQuery(
                        homeFragment.emptyPrompt,
                        homeFragment.prompt,
                        homeFragment.width,
                        homeFragment.height,
                        homeFragment.batchCount,
                        homeFragment.outputFormat,
                        homeFragment.responseFormat);
        Timber.Forest.d(
                StringUtils.concat(
                        "selected width: ",
                        homeFragment.width,
                        ", selected height: ",
                        homeFragment.height));
        // userId goes with the query into ImageGeneratorToResultDirections for the navigation that
        // follows.
        String str = homeFragment.userId;
        l6.l_2.k(str, "userId");
        i6.a_2.u(homeFragment)
                .n(new ImageGeneratorToResultDirections(fluxQuery, str));
        return l6.x_2.a;
    }
}
