/*
 * Span sizes for the explore-prompt grid: each prompt cell takes one span. The position just after
 * the last prompt takes two spans when there is at least one prompt.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.ExplorePromptFragment;

import app.ui.adapters.PromptAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class ExplorePromptSpanSizeLookup extends SpanSizeLookup {
    public final ExplorePromptFragment fragment;

    public ExplorePromptSpanSizeLookup(ExplorePromptFragment explorePromptFragment) {
        this.fragment = explorePromptFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ExplorePromptFragment explorePromptFragment = this.fragment;
        PromptAdapter explorePromptAdapter = explorePromptFragment.promptAdapter;
        // An unset promptAdapter throws an uninitialized-property exception instead of returning a
        // span.
        if (explorePromptAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promptAdapter");
            throw null;
        }
        // Example: with 10 prompts, positions 0..9 return 1 and position 10 returns 2.
        if (position != explorePromptAdapter.getItemCount()) return 1;

        PromptAdapter explorePromptAdapter2 = explorePromptFragment.promptAdapter;
        boolean gridEnabled = false;
        if (explorePromptAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promptAdapter");
            throw null;
        }
        // With no prompts, position 0 equals the count but still gets one span.
        if (explorePromptAdapter2.getItemCount() > 0) gridEnabled = true;

        // The item after the last prompt spans the whole row.
        return (gridEnabled) ? 2 : 1;
    }
}
