package app.ui.coroutines2;

/**
 * Receives each paging snapshot of liked images and hands it to the fragment's adapter.
 */
public final class LikedImagesPagingCollector extends r6.i_2 implements x6.e_2 {
    public Object pagingData;
    public final LikedImagesFragment fragment;

    public LikedImagesPagingCollector(LikedImagesFragment fragment, p6.e_2 $completion) {
        this.fragment = fragment;
        super(2, $completion);
    }

    @Override
    public final p6.e_2 create(Object value, p6.e_2 $completion) {
        LikedImagesPagingCollector collector = new LikedImagesPagingCollector(this.fragment, $completion);
        // The emitted paging data is kept on the new instance so that invokeSuspend can read it.
        collector.pagingData = value;
        return collector;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((LikedImagesPagingCollector) this.create((O1.l1_2) data, (p6.e_2) completion)).invokeSuspend(l6.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        q6.a_2 suspended = q6.a_2.COROUTINE_SUSPENDED;
        l6.l_2.B(value);
        O1.l1_2 pagingList = (O1.l1_2) this.pagingData;
        O1.o1_2 adapter = this.fragment.userLikedImagesAdapter;
        // The adapter is assigned after construction. Collecting before that point throws rather
        // than dropping the page.
        if (adapter == null) {
            l6.l_2.D("userLikedImagesAdapter");
            throw null;
        }

        C1.h0_2 stateFlow = this.fragment.q();
        stateFlow.b();
        androidx.lifecycle.K_2 lifecycle = stateFlow.K;
        l6.l_2.k(lifecycle, "lifecycle");
        l6.l_2.k(pagingList, "pagingData");

        O1.m_2 pagingHelper = adapter.e;
        pagingHelper.getClass();
        // incrementAndGet gives every submission a distinct, increasing version, so this one is
        // newer than any earlier submission.
        int requestVersion = pagingHelper.h.incrementAndGet();
        r6.f_2.t(com.bumptech.glide.d_2.p(lifecycle), null, null, new O1.l_2(pagingHelper, requestVersion, pagingList, null), 3);
        return l6.x_2.a;
    }
}
