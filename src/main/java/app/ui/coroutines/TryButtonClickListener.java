/*
 * Handles clicks inside a prompt bottom sheet. Action 0 reads the prompt and style arguments, logs
 * them and, through the sheet's try-button listener, navigates from an ExplorePromptFragment to a
 * destination with those two values in a new Bundle. When that listener is null, it logs an error
 * and shows a toast instead of navigating. Every path ends by dismissing the sheet.
 */
package app.ui.coroutines;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.evmerix.app.ui.fragments.ExplorePromptFragment;

import app.subscription.ApiHelper;
import androidx.navigation.fragment.NavHostFragment;
import timber.log.Timber;

public final class TryButtonClickListener implements View.OnClickListener {
    // 0 handles the "try" button, anything else only dismisses the sheet.
    public final int action;
    public final PromptBottomSheet sheet;

    public TryButtonClickListener(PromptBottomSheet promptBottomSheet, int i) {
        this.action = i;
        this.sheet = promptBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        String string2;
        switch (this.action) {
            case 0:
                PromptBottomSheet promptBottomSheet = this.sheet;
                BaseBundle bundle = promptBottomSheet.getArguments();
                // Missing arguments and a missing key both leave an empty string. For example,
                // arguments holding only a prompt give style "".
                String prompt = "";
                if (bundle != null && (string2 = bundle.getString("prompt")) != null) {
                    prompt = string2;
                }
                String style = "";
                BaseBundle bundle2 = promptBottomSheet.getArguments();
                if (bundle2 != null && (string = bundle2.getString("style")) != null) {
                    style = string;
                }
                Timber.Forest.d("Try button clicked. Prompt: " + prompt + ", Style: " + style, new Object[0]);
                if (promptBottomSheet.tryButtonListener == null) {
                    Timber.Forest.e("TryButtonClickListener is null", new Object[0]);
                    // The toast is skipped when the sheet has no context, as can happen after it
                    // is detached.
                    Context context = promptBottomSheet.getContext();
                    if (context != null) {
                        ApiHelper.showToast(context, "Error: TryButtonClickListener is null");
                    }
                } else {
                    Timber.Forest.d("Calling onTryButtonClicked", new Object[0]);
                    TryButtonListener tryButtonListener = promptBottomSheet.tryButtonListener;
                    if (tryButtonListener != null) {
                        // The listener must be an ExplorePromptFragment, or this cast throws
                        // ClassCastException before any navigation happens.
                        ExplorePromptFragment explorePrompt = (ExplorePromptFragment) tryButtonListener;
                        Timber.Forest.d("onTryButtonClicked called. Prompt: " + prompt + ", Style: " + style, new Object[0]);
                        Bundle args = new Bundle();
                        args.putString("prompt", prompt);
                        args.putString("style", style);
                        // Navigation failures are caught and logged, so the dismiss below still
                        // runs.
                        try {
                            NavHostFragment.findNavController(explorePrompt).navigate(2131361890, args, null, null);
                        } catch (Exception e) {
                            Timber.Forest.e(e, "Navigation failed", new Object[0]);
                        }
                    }
                }
                promptBottomSheet.dismiss();
                break;
            default:
                PromptBottomSheet promptBottomSheet2 = this.sheet;
                promptBottomSheet2.dismiss();
                break;
        }
    }
}
