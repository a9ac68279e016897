/*
 * Builds the screen for one image-generation model: a prompt field, three style cards, a row of
 * aspect-ratio chips and a generate button. The layout is inflated in onCreateView and released in
 * onDestroyView. onViewCreated captures the default card text colour, wires the cards and button
 * through bindViews, starts a state collector on the view lifecycle, and marks each ratio chip
 * usable or locked by asking the subscription view model about its tier. The listeners, lambda and
 * watcher are all given this fragment, so they share its public fields (style, prompt, width,
 * height and the rest).
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import androidx.core.content.ContextCompat;

import app.databinding.EssentialBinding;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.CardSelectListener;
import app.toolbox.ChipSelectListener;
import app.toolbox.EssentialV1HiltBase;
import app.toolbox.EssentialV1StateCollectorKt;

import app.ui.lambda.FragmentActionLambda;

import app.ui.listeners.MultiTextWatcher;

import android.graphics.drawable.Drawable;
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

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class EssentialV1Fragment extends EssentialV1HiltBase {
    /** Static marker the chip and card listeners read. */
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Starts at 0, which matches none of the card indices 1 to 3 that bindViews passes to the card
     * listeners.
     */
    public int selectedStyle;
    /**
     * Holds the chip id, pixel size, required tier and label for every ratio chip. The constructor
     * fixes the order, and onViewCreated walks the list once per view to style each chip.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    /**
     * Non-null only between onCreateView and onDestroyView. Each use re-reads the field and checks
     * it, so a call after the view is gone fails at once with a NullPointerException instead of
     * touching stale views.
     */
    public EssentialBinding binding;
    /**
     * Label colour of the realistic card as first inflated. resetCardStyle uses it to put
     * unchecked labels back.
     */
    public int defaultTextColor;
    /**
     * Starts false, and this class only logs it at the end of onViewCreated.
     */
    public boolean hasBadWords;
    /**
     * Created in onCreate, so it exists before any view is built and is kept when the view is
     * destroyed and recreated.
     */
    public ContentFilter filter;
    public String style;
    /**
     * Set to "png" in the constructor; being final, it never changes afterwards.
     */
    public final String outputFormat;
    public String prompt;
    /**
     * The default of 1024 by 1024 equals the "1:1" option, which is the first in the list.
     */
    public int width;
    public int height;
    /**
     * Built once per fragment instance and added to the prompt field again in each onViewCreated.
     */
    public final MultiTextWatcher promptWatcher;

    public EssentialV1Fragment() {
        List options;
        // The list is fixed once built: seven entries, two on the BASIC tier and five on HOBBY.
        // Width comes before height, so "4:5" is 1024 wide by 1280 high and "7:4" is 1792 by 1024.
        options = kotlin.collections.CollectionsKt.listOf(
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 1280, SubscriptionTier.BASIC, "4:5"),
                new AspectRatioOption(2131362011, 1024, 1536, SubscriptionTier.HOBBY, "2:3"),
                new AspectRatioOption(2131362012, 1024, 1792, SubscriptionTier.HOBBY, "4:7"),
                new AspectRatioOption(2131362013, 1280, 1024, SubscriptionTier.HOBBY, "5:4"),
                new AspectRatioOption(2131362014, 1536, 1024, SubscriptionTier.HOBBY, "3:2"),
                new AspectRatioOption(2131362015, 1792, 1024, SubscriptionTier.HOBBY, "7:4")
        );
        this.aspectRatioOptions = options;
        this.style = "";
        this.prompt = "";
        this.width = 1024;
        this.height = 1024;
        this.outputFormat = "png";
        this.promptWatcher = new MultiTextWatcher(6, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs once per instance, unlike onViewCreated, so one filter serves every view
        // this fragment creates.
        this.filter = new ContentFilter(23);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        this.binding = (EssentialBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558468, viewGroup, false, null);
        EssentialBinding essentialBinding = this.binding;
        Intrinsics.checkNotNull(essentialBinding);
        View view = essentialBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding lets the destroyed view tree be garbage-collected while the
        // fragment instance stays alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserViewModel userViewModel = getUserViewModelProvider();
        // Reloads the user for the inherited userId on every resume, not only on first creation.
        userViewModel.loadUser(this.userId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EssentialBinding essentialBinding = this.binding;
        Intrinsics.checkNotNull(essentialBinding);
        // Read before bindViews and before any card is checked, so it is the colour of an
        // unselected label.
        this.defaultTextColor = essentialBinding.realisticText.getCurrentTextColor();
        updateActivityTitle("Legacy Model");
        bindViews();
        // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and launched again for the next view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> EssentialV1StateCollectorKt.EssentialV1StateCollector(this, cont));
        // Each option's chip is found by id. If the subscription view model does not enable the
        // option's tier, the chip gets the shared fallback icon and setCheckable(false), so it
        // cannot be selected. For example, without HOBBY only "1:1" and "4:5" stay checkable.
        for (AspectRatioOption aspectRatioOption : (List<AspectRatioOption>) aspectRatioOptions) {
            EssentialBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // A chip id that is missing from the group throws here instead of failing later.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");

            boolean available = getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // getRatioIcon has a case for every one of the seven labels, so an available chip here
            // always gets a non-null ratio icon.
            Drawable ratioIcon = available ? getRatioIcon(aspectRatioOption.getDisplayRatio()) : ContextCompat.getDrawable(requireContext(), 2131230977);
            chip.setChipIcon(ratioIcon);
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setCheckable(available);
        }
        // Defaults are restored while the first chip listener is attached, then it is replaced.
        EssentialBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.chipGroup.setOnCheckedStateChangeListener(new ChipSelectListener(this, 1));
        restoreDefaults();

        EssentialBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // From this point on, chip changes reach the listener built with 0 instead of the one
        // built with 1.
        binding3.chipGroup.setOnCheckedStateChangeListener(new ChipSelectListener(this, 0));

        EssentialBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Added after the defaults are restored, so any text change made earlier in setup does not
        // reach the watcher.
        binding4.textInput.addTextChangedListener(this.promptWatcher);
        // Records the flag's value once setup is complete; nothing in this method changes it.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
    }

    @Override
    public final void bindViews() {
        // Each style card gets its own CardSelectListener. It carries this fragment, the style
        // index (1 realistic, 2 art, 3 anime) and that card's own check icon and label views, so
        // one listener class serves all three cards.
        EssentialBinding essentialBinding = this.binding;
        Intrinsics.checkNotNull(essentialBinding);
        MaterialCardView materialCardView = essentialBinding.realisticCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.realisticCardView");

        EssentialBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ImageView imageView = binding2.realisticCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.realisticCheckIcon");

        EssentialBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TextView textView = binding3.realisticText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.realisticText");

        materialCardView.setOnClickListener(new CardSelectListener(this, 1, materialCardView, imageView, textView, 0));

        EssentialBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        MaterialCardView materialCardView2 = binding4.artCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView2, "binding.artCardView");

        EssentialBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ImageView imageView2 = binding5.artCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.artCheckIcon");

        EssentialBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        TextView textView2 = binding6.artText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.artText");

        materialCardView2.setOnClickListener(new CardSelectListener(this, 2, materialCardView2, imageView2, textView2, 0));

        EssentialBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        MaterialCardView materialCardView3 = binding7.animeCardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView3, "binding.animeCardView");

        EssentialBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ImageView imageView3 = binding8.animeCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.animeCheckIcon");

        EssentialBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        TextView textView3 = binding9.animeText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.animeText");

        materialCardView3.setOnClickListener(new CardSelectListener(this, 3, materialCardView3, imageView3, textView3, 0));

        EssentialBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        Button button = binding10.generateBtn;
        Intrinsics.checkNotNullExpressionValue(button, "binding.generateBtn");

        // The generate button is wired through ApiHelper.setDebouncedClickListener to a
        // FragmentActionLambda that holds this fragment.
        ApiHelper.setDebouncedClickListener(button, new FragmentActionLambda(19, this));

    }

    /**
     * Maps a display label to its ratio drawable, using exact String.equals matches against the
     * labels built in the constructor. Any other label returns null, which leaves the chip without
     * an icon.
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
     * Only an unchecked card is changed: stroke width 0 removes the outline, the check icon is set
     * to GONE (8) and the label goes back to defaultTextColor. A checked card keeps its selected
     * look. invalidate asks for a redraw so the change shows at once.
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

}
