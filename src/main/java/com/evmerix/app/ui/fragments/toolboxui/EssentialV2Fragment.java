/*
 * Builds the screen for a second image-generation model, keeping the chosen size as a ratio label
 * in aspectRatio instead of width and height, and lets the fragment arguments pre-fill the prompt
 * and style. onViewCreated captures the default label colour, wires the three style cards through
 * setupCardClick, and starts a collector coroutine on the view lifecycle. It then locks the ratio
 * chips the subscription does not allow, swaps the chip listener around restoreDefaults, attaches
 * the prompt watcher, and finally applies any "prompt" and "style" arguments. The cards, chips,
 * watcher and button lambda are all given this fragment and share its public fields.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import androidx.core.content.ContextCompat;

import app.databinding.CardListItemBindingBase;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.CardSelectListener;
import app.toolbox.EssentialChipListener;
import app.toolbox.EssentialV2CollectCoroutine;
import app.toolbox.EssentialV2HiltBase;

import app.ui.lambda.FragmentActionLambda;

import app.ui.listeners.MultiTextWatcher;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.viewmodels.UserViewModel;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class EssentialV2Fragment extends EssentialV2HiltBase {
    /** Static marker the chip and card listeners read. */
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Starts at 0, outside the card indices 1 to 3 that setupCardClick passes.
     */
    public int selectedStyle;
    /**
     * Seven options. Each keeps its label and its pixel pair as separate fields, and only the
     * label is shown on the chip; for example, the third chip is labelled "5:4" and carries 1152
     * by 1152.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    /**
     * Non-null only between onCreateView and onDestroyView. Each use re-reads it and checks it, so
     * late access throws a NullPointerException instead of reaching a dead view.
     */
    public CardListItemBindingBase binding;
    /**
     * Label colour of the realistic card as inflated. resetCardStyle restores unchecked labels to
     * this colour.
     */
    public int defaultTextColor;
    /**
     * Starts false and is only logged in onViewCreated.
     */
    public boolean hasBadWords;
    /**
     * Created in onCreate, once per instance, so it survives the view being destroyed and
     * recreated.
     */
    public ContentFilter filter;

    public String style;
    public String prompt;
    /**
     * Starts as "1:1", the label of the first option in the list.
     */
    public String aspectRatio;
    /**
     * Set to "png" in the constructor; being final, it never changes afterwards.
     */
    public final String outputFormat;
    /**
     * Built once per fragment instance and added to the prompt field again in each onViewCreated.
     */
    public final MultiTextWatcher promptWatcher;

    public EssentialV2Fragment() {
        List options;
        // Two BASIC and five HOBBY entries; the chip ids match those the legacy screen's layout
        // uses for its seven chips.
        options = kotlin.collections.CollectionsKt.listOf(
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 1280, SubscriptionTier.BASIC, "4:5"),
                new AspectRatioOption(2131362011, 1152, 1152, SubscriptionTier.HOBBY, "5:4"),
                new AspectRatioOption(2131362012, 1152, 1280, SubscriptionTier.HOBBY, "2:3"),
                new AspectRatioOption(2131362013, 1280, 1024, SubscriptionTier.HOBBY, "3:2"),
                new AspectRatioOption(2131362014, 1280, 1152, SubscriptionTier.HOBBY, "4:7"),
                new AspectRatioOption(2131362015, 1280, 1280, SubscriptionTier.HOBBY, "7:4")
        );
        this.aspectRatioOptions = options;
        this.style = "";

        this.prompt = "";
        this.aspectRatio = "1:1";
        this.outputFormat = "png";
        this.promptWatcher = new MultiTextWatcher(7, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One filter per fragment instance, created before any view exists.
        this.filter = new ContentFilter(23);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        this.binding = (CardListItemBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558469, viewGroup, false, null);
        CardListItemBindingBase cardListItemBindingBase = this.binding;
        Intrinsics.checkNotNull(cardListItemBindingBase);
        View view = cardListItemBindingBase.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Releases the view tree while the fragment may stay alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserViewModel userViewModel = getUserViewModelProvider();
        // Reloads the user for the inherited userId on every resume.
        userViewModel.loadUser(this.userId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CardListItemBindingBase binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Captured before bindViews and before any card is checked or styled, so it holds the
        // unselected colour.
        this.defaultTextColor = binding.realisticText.getCurrentTextColor();
        updateActivityTitle("Essential Model");
        bindViews();
        // A new EssentialV2CollectCoroutine is created for each view and runs in the view
        // lifecycle scope, so it stops when that view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new EssentialV2CollectCoroutine(this).execute(cont));
        // Each chip is looked up by id and made checkable only if the subscription view model
        // enables its tier; locked chips get the shared fallback icon. For example, without HOBBY
        // only "1:1" and "4:5" can be selected.
        for (AspectRatioOption aspectRatioOption : (List<AspectRatioOption>) aspectRatioOptions) {
            CardListItemBindingBase binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            Chip chip = binding2.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Throws here if a chip id from the list is not in the layout's chip group.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");

            boolean available = getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // All seven labels have a case in getRatioIcon, so an available chip always receives a
            // ratio icon.
            Drawable ratioIcon = available ? getRatioIcon(aspectRatioOption.getDisplayRatio()) : ContextCompat.getDrawable(requireContext(), 2131230977);
            chip.setChipIcon(ratioIcon);
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setCheckable(available);
        }
        // Defaults are restored while the first chip listener is attached, then it is replaced.
        CardListItemBindingBase binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.chipGroup.setOnCheckedStateChangeListener(new EssentialChipListener(this, 0));

        restoreDefaults();

        CardListItemBindingBase binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // After the defaults are restored, chip changes reach the listener built with 1.
        binding4.chipGroup.setOnCheckedStateChangeListener(new EssentialChipListener(this, 1));

        CardListItemBindingBase binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // Added before the arguments are read, so the prompt set from the arguments below does
        // reach the watcher.
        binding5.textInput.addTextChangedListener(this.promptWatcher);

        // Records the flag's value before any arguments are applied.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        // Prompt and style may be passed in the fragment arguments.
        BaseBundle bundle2 = getArguments();
        // With no arguments the method ends here and the restored defaults stand.
        if (bundle2 != null) {
            String string = bundle2.getString("prompt");
            String string2 = bundle2.getString("style");

            // A non-null prompt is shown in the input and also stored straight into the prompt
            // field.
            if (string != null) {
                CardListItemBindingBase binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.textInput.setText((CharSequence) string);
                this.prompt = string;
            }
            if (string2 != null) {
                // Lowercased with the device's default locale, so for example "Anime" becomes
                // "anime" before matching.
                String locale = string2.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(locale, "toLowerCase(...)");
                String str = locale;

                // The hash code only picks a branch; the equals check inside it decides. A string
                // that hashes to a case but differs in text, like any unknown style, returns
                // without selecting a card.
                switch (str.hashCode()) {
                    case 96867:
                        if (str.equals("art")) {
                            CardListItemBindingBase binding7 = this.binding;
                            Intrinsics.checkNotNull(binding7);
                            MaterialCardView materialCardView = binding7.artCardView;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.artCardView");

                            CardListItemBindingBase binding8 = this.binding;
                            Intrinsics.checkNotNull(binding8);
                            ImageView imageView = binding8.artCheckIcon;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.artCheckIcon");

                            CardListItemBindingBase binding9 = this.binding;
                            Intrinsics.checkNotNull(binding9);
                            TextView textView = binding9.artText;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.artText");

                            // setupCardClick installs the same kind of listener bindViews did.
                            // performClick then runs it as if the user had tapped the card, so an
                            // argument-driven selection takes the normal click path.
                            setupCardClick(materialCardView, imageView, textView, 2);
                            materialCardView.performClick();
                            return;
                        }
                        return;
                    case 92962932:
                        if (str.equals("anime")) {
                            CardListItemBindingBase binding10 = this.binding;
                            Intrinsics.checkNotNull(binding10);
                            MaterialCardView materialCardView2 = binding10.animeCardView;
                            Intrinsics.checkNotNullExpressionValue(materialCardView2, "binding.animeCardView");

                            CardListItemBindingBase binding11 = this.binding;
                            Intrinsics.checkNotNull(binding11);
                            ImageView imageView2 = binding11.animeCheckIcon;
                            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.animeCheckIcon");

                            CardListItemBindingBase binding12 = this.binding;
                            Intrinsics.checkNotNull(binding12);
                            TextView textView2 = binding12.animeText;
                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.animeText");

                            // "anime" uses index 3, the same index bindViews gives the anime card.
                            setupCardClick(materialCardView2, imageView2, textView2, 3);
                            materialCardView2.performClick();
                            return;
                        }
                        return;
                    case 1082603443:
                        if (str.equals("photorealism")) {
                            CardListItemBindingBase binding13 = this.binding;
                            Intrinsics.checkNotNull(binding13);
                            MaterialCardView materialCardView3 = binding13.realisticCardView;
                            Intrinsics.checkNotNullExpressionValue(materialCardView3, "binding.realisticCardView");

                            CardListItemBindingBase binding14 = this.binding;
                            Intrinsics.checkNotNull(binding14);
                            ImageView imageView3 = binding14.realisticCheckIcon;
                            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.realisticCheckIcon");

                            CardListItemBindingBase binding15 = this.binding;
                            Intrinsics.checkNotNull(binding15);
                            TextView textView3 = binding15.realisticText;
                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.realisticText");

                            // "photorealism" selects the realistic card with index 1, matching
                            // bindViews.
                            setupCardClick(materialCardView3, imageView3, textView3, 1);
                            materialCardView3.performClick();
                            return;
                        }
                        return;
                    // Any other style leaves every card unselected.
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void bindViews() {
        // The indices 1 realistic, 2 art and 3 anime must match those used by the style-argument
        // branches in onViewCreated, which pass the same index for the same card.
        CardListItemBindingBase binding = this.binding;
        Intrinsics.checkNotNull(binding);
        MaterialCardView materialCardView = binding.realisticCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.realisticCardView");

        CardListItemBindingBase binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ImageView imageView = binding2.realisticCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.realisticCheckIcon");

        CardListItemBindingBase binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TextView textView = binding3.realisticText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.realisticText");

        setupCardClick(materialCardView, imageView, textView, 1);

        CardListItemBindingBase binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        MaterialCardView materialCardView2 = binding4.artCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView2, "binding.artCardView");

        CardListItemBindingBase binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ImageView imageView2 = binding5.artCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.artCheckIcon");

        CardListItemBindingBase binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        TextView textView2 = binding6.artText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.artText");

        setupCardClick(materialCardView2, imageView2, textView2, 2);

        CardListItemBindingBase binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        MaterialCardView materialCardView3 = binding7.animeCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView3, "binding.animeCardView");

        CardListItemBindingBase binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ImageView imageView3 = binding8.animeCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.animeCheckIcon");

        CardListItemBindingBase binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        TextView textView3 = binding9.animeText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.animeText");

        setupCardClick(materialCardView3, imageView3, textView3, 3);

        CardListItemBindingBase binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        Button button = binding10.generateBtn;
        Intrinsics.checkNotNullExpressionValue(button, "binding.generateBtn");

        // The generate button goes through ApiHelper.setDebouncedClickListener with a
        // FragmentActionLambda that holds this fragment.
        ApiHelper.setDebouncedClickListener(button, new FragmentActionLambda(20, this));

    }

    /**
     * Exact String.equals matching on the display label; any label not listed returns null, which
     * leaves the chip without an icon.
     */
    public final Drawable getRatioIcon(String str) {
        switch (str) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), 2131230915);
            case "2:3":
                return ContextCompat.getDrawable(requireContext(), 2131230916);
            case "3:2":
                return ContextCompat.getDrawable(requireContext(), 2131230917);
            case "4:5":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "4:7":
                return ContextCompat.getDrawable(requireContext(), 2131230919);
            case "5:4":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            case "7:4":
                return ContextCompat.getDrawable(requireContext(), 2131230921);
            default:
                return null;
        }
    }

    /**
     * Only an unchecked card is reset: no stroke, check icon set to GONE (8), and label colour
     * back to defaultTextColor. A checked card keeps its selected look. invalidate makes the
     * change draw at once.
     */
    public final void resetCardStyle(MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        if (!materialCardView.isChecked()) {
            materialCardView.setStrokeWidth(0);
            materialCardView.setStrokeColor(requireContext().getColor(2131100195));
            imageView.setVisibility(8);
            textView.setTextColor(this.defaultTextColor);
            materialCardView.invalidate();
        }
    }

    /**
     * A view holds a single OnClickListener, so this replaces any earlier one. Calling it again
     * for a card, as the style-argument path does, still leaves exactly one listener.
     */
    public final void setupCardClick(MaterialCardView materialCardView, ImageView imageView, TextView textView, int i) {
        materialCardView.setOnClickListener(new CardSelectListener(this, i, materialCardView, imageView, textView, 1));
    }

}
