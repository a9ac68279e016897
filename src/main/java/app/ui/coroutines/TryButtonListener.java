package app.ui.coroutines;

/**
 * "Try this prompt" callback of the prompt sheet, implemented by ExplorePromptFragment.
 * TryButtonClickListener casts it to that fragment and navigates to the generator itself.
 */
public interface TryButtonListener {
}
