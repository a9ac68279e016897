package app.toolbox;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;

import app.continuation.Continuation;
import app.functions.Callback;
import app.intrinsics.CoroutineSingletons;
import app.navigation.NavHelper;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.suspension.ContinuationImpl2;

public final class UpscaleImageCoroutine extends ContinuationImpl2 implements Callback {
    public final UpscaleImageFragment fragment;

    public UpscaleImageCoroutine(UpscaleImageFragment fragment, Continuation continuation) {
        // Arity 1: the only argument is the continuation.
        super(1, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpscaleImageCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UpscaleImageCoroutine) create((Continuation) p1)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        UpscaleImageFragment upscaleImageFragment = this.fragment;
        // The upscale query uses the "real-esrgan-4x" model and pendingTag. The remaining
        // arguments are left to their defaults.
        BaseImageQuery.ImageEnhancementQuery query = new BaseImageQuery.ImageEnhancementQuery("real-esrgan-4x", upscaleImageFragment.pendingTag, null, null, null, 28, null);
        String userId = upscaleImageFragment.pendingPrompt;
        // pendingPrompt is passed on as userId and must be non-null, or this throws before
        // navigating.
        KotlinIntrinsics.checkParameterNotNull(userId, "userId");
        UpscaleToResultArgs args = new UpscaleToResultArgs(query, userId);
        // Navigation runs on every invocation. Calling it twice pushes the result destination
        // twice.
        NavHelper.findNavController(upscaleImageFragment).navigate(args);
        return KotlinUnit.INSTANCE;
    }
}
