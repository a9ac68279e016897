package app.ui.coroutines;

import com.evmerix.app.ui.fragments.ExplorePromptFragment;

import app.flow2.ExplorePromptAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class ExplorePromptSpanSizeLookup extends SpanSizeProvider {
    public final ExplorePromptFragment fragment;

    public ExplorePromptSpanSizeLookup(ExplorePromptFragment explorePromptFragment) {
        this.fragment = explorePromptFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ExplorePromptFragment explorePromptFragment = this.fragment;
        ExplorePromptAdapter explorePromptAdapter = explorePromptFragment.promptAdapter;
        if (explorePromptAdapter == null) {
            KotlinIntrinsics.throwUninitialized("promptAdapter");
            throw null;
        }
        if (position != explorePromptAdapter.getItemCount()) return 1;

        ExplorePromptAdapter explorePromptAdapter2 = explorePromptFragment.promptAdapter;
        boolean gridEnabled = false;
        if (explorePromptAdapter2 == null) {
            KotlinIntrinsics.throwUninitialized("promptAdapter");
            throw null;
        }
        if (explorePromptAdapter2.getItemCount() > 0) gridEnabled = true;

        // The item after the last prompt spans the whole row.
        return (gridEnabled) ? 2 : 1;
    }
}
