/*
 * Coroutine body that hands each emitted PagingData to the liked-images fragment's paging adapter,
 * bound to the fragment's view lifecycle. invoke builds a fresh instance per emission through
 * create, which stores the value in pagingData, then runs invokeSuspend once; nothing in the body
 * suspends.
 */
package app.ui.coroutines2;

public final class LikedImagesPagingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object pagingData;
    public final LikedImagesFragment fragment;

    public LikedImagesPagingCollector(LikedImagesFragment fragment, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        LikedImagesPagingCollector collector = new LikedImagesPagingCollector(this.fragment, $completion);
        collector.pagingData = value;
        return collector;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((LikedImagesPagingCollector) this.create((androidx.paging.PagingData) data, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of going on to submit the
        // data.
        kotlin.ResultKt.throwOnFailure(value);
        androidx.paging.PagingData pagingList = (androidx.paging.PagingData) this.pagingData;
        androidx.paging.PagingDataAdapter adapter = this.fragment.userLikedImagesAdapter;
        // The adapter is a late-initialized fragment property; reading it before it is set throws
        // UninitializedPropertyAccessException rather than submitting to null.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userLikedImagesAdapter");
            throw null;
        }

        // The view lifecycle is used rather than the fragment's own, so the submitted data stops
        // being collected when the view is destroyed; getViewLifecycleOwner throws
        // IllegalStateException when no view exists.
        androidx.lifecycle.LifecycleOwner stateFlow = this.fragment.getViewLifecycleOwner();
        androidx.lifecycle.Lifecycle lifecycle = stateFlow.getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagingList, "pagingData");

        // incrementAndGet gives every submission a distinct, increasing version, so this one is
        // newer than any earlier submission.
        // (The adapter's differ counts the submission and collects it in the lifecycle's scope.)
        adapter.submitData(lifecycle, pagingList);
        return kotlin.Unit.INSTANCE;
    }
}
