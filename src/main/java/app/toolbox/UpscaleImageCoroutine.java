/*
 * A suspend lambda taking only its continuation. It builds an image-enhancement query from the
 * fragment's pending values and navigates to the result destination with that query.
 */
package app.toolbox;

import kotlin.ResultKt;

import com.evmerix.app.model.BaseImageQuery;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpscaleImageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final UpscaleImageFragment fragment;

    public UpscaleImageCoroutine(UpscaleImageFragment fragment, Continuation continuation) {
        super(1, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpscaleImageCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UpscaleImageCoroutine) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UpscaleImageFragment upscaleImageFragment = this.fragment;
        // The first, fourth and fifth arguments are fixed strings and the third is always null;
        // only pendingTag comes from the fragment.
        BaseImageQuery.ImageEnhancementQuery query = new BaseImageQuery.ImageEnhancementQuery("real-esrgan-4x", upscaleImageFragment.pendingTag, null, "png", "url");
        String userId = upscaleImageFragment.pendingPrompt;
        // Throws NullPointerException if pendingPrompt is null, before any navigation happens.
        Intrinsics.checkNotNullParameter(userId, "userId");
        UpscaleToResultArgs args = new UpscaleToResultArgs(query, userId);
        // findNavController throws IllegalStateException if the fragment has no NavController.
        NavHostFragment.findNavController(upscaleImageFragment).navigate(args);
        return Unit.INSTANCE;
    }
}
