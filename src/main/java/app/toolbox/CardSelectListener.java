/*
 * Handles a click on one of three style cards in either EssentialV1Fragment (mode 0) or
 * EssentialV2Fragment (any other mode), so that the cards act as a single-choice group. Each
 * listener is built with its card, that card's check icon and label, and the option index the card
 * stands for. On a click it writes the index and a matching style string into the fragment. It
 * then unchecks the fragment's realistic, art and anime cards and restyles them through
 * resetCardStyle. Last, it toggles the clicked card and draws the highlight if the card ends up
 * checked. The fragment's binding is read again for each view, so it must stay non-null for the
 * whole call.
 */
package app.toolbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.coroutines.BaseFragment;
import app.databinding.CardListItemBindingBase;
import app.databinding.EssentialBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment;

public final class CardSelectListener implements View.OnClickListener {
   /**
    * Chooses the fragment type: 0 means EssentialV1Fragment and any other value means
    * EssentialV2Fragment; the fragment passed in must match, or the cast in onClick throws
    * ClassCastException.
    */
   public final int mode;
   public final BaseFragment fragment;
   /**
    * Option this card stands for: 1, 2 and 3 each pick a style string, while any other value is
    * still stored as selectedStyle but leaves style unchanged.
    */
   public final int optionIndex;
   /**
    * The clicked card's own views, given the selected look after every card in the group has been
    * reset.
    */
   public final MaterialCardView cardView;
   public final ImageView checkIcon;
   public final TextView textView;

   public CardSelectListener(BaseFragment baseFragment, int optionIndex, MaterialCardView materialCardView, ImageView imageView, TextView textView, int mode) {
      this.mode = mode;
      this.fragment = baseFragment;
      this.optionIndex = optionIndex;
      this.cardView = materialCardView;
      this.checkIcon = imageView;
      this.textView = textView;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      int optionIndex = this.optionIndex;
      TextView textView = this.textView;
      ImageView imageView = this.checkIcon;
      MaterialCardView materialCardView = this.cardView;
      BaseFragment fragment = this.fragment;
      switch (mode) {
         case 0: {
            // Mode 0 casts to the first fragment type; the four checks below throw if the fragment
            // or any of the clicked card's views is null.
            EssentialV1Fragment v1Fragment = (EssentialV1Fragment) fragment;
            Intrinsics.checkNotNullParameter(v1Fragment, "this$0");
            Intrinsics.checkNotNullParameter(materialCardView, "$cardView");
            Intrinsics.checkNotNullParameter(imageView, "$checkIcon");
            Intrinsics.checkNotNullParameter(textView, "$textView");
            // selectedStyle takes the raw index before the style string is chosen: index 2 stores
            // 2 and sets style to "art", while index 0 stores 0 and keeps whatever style was set
            // before.
            v1Fragment.selectedStyle = optionIndex;
            if (optionIndex != 1) {
               if (optionIndex != 2) {
                  if (optionIndex == 3) {
                     v1Fragment.style = "anime";
                  }
               } else {
                  v1Fragment.style = "art";
               }
            } else {
               v1Fragment.style = "photorealism";
            }
            // All three cards are unchecked before anything else, so the clicked card is the only
            // one of the group that can end up checked; each read of binding throws if the
            // fragment's binding is null.
            EssentialBinding binding = v1Fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.realisticCardView.setChecked(false);
            EssentialBinding binding2 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.artCardView.setChecked(false);
            EssentialBinding binding3 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.animeCardView.setChecked(false);
            EssentialBinding binding4 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding4);
            // Each card's unselected look is restored by passing the card, its check icon and its
            // text together to the fragment's resetCardStyle, in realistic, art, anime order.
            MaterialCardView realisticCardView = binding4.realisticCardView;
            Intrinsics.checkNotNullExpressionValue(realisticCardView, "binding.realisticCardView");
            EssentialBinding binding5 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding5);
            ImageView realisticCheckIcon = binding5.realisticCheckIcon;
            Intrinsics.checkNotNullExpressionValue(realisticCheckIcon, "binding.realisticCheckIcon");
            EssentialBinding binding6 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding6);
            TextView realisticText = binding6.realisticText;
            Intrinsics.checkNotNullExpressionValue(realisticText, "binding.realisticText");
            v1Fragment.resetCardStyle(realisticCardView, realisticCheckIcon, realisticText);
            EssentialBinding binding7 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding7);
            MaterialCardView artCardView = binding7.artCardView;
            Intrinsics.checkNotNullExpressionValue(artCardView, "binding.artCardView");
            EssentialBinding binding8 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding8);
            ImageView artCheckIcon = binding8.artCheckIcon;
            Intrinsics.checkNotNullExpressionValue(artCheckIcon, "binding.artCheckIcon");
            EssentialBinding binding9 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding9);
            TextView artText = binding9.artText;
            Intrinsics.checkNotNullExpressionValue(artText, "binding.artText");
            v1Fragment.resetCardStyle(artCardView, artCheckIcon, artText);
            EssentialBinding binding10 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding10);
            MaterialCardView animeCardView = binding10.animeCardView;
            Intrinsics.checkNotNullExpressionValue(animeCardView, "binding.animeCardView");
            EssentialBinding binding11 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding11);
            ImageView animeCheckIcon = binding11.animeCheckIcon;
            Intrinsics.checkNotNullExpressionValue(animeCheckIcon, "binding.animeCheckIcon");
            EssentialBinding binding12 = v1Fragment.binding;
            Intrinsics.checkNotNull(binding12);
            TextView animeText = binding12.animeText;
            Intrinsics.checkNotNullExpressionValue(animeText, "binding.animeText");
            v1Fragment.resetCardStyle(animeCardView, animeCheckIcon, animeText);
            // The toggle comes after the reset. When the clicked card is one of the three just
            // unchecked, isChecked is now false, so the toggle always checks it. Clicking the
            // already selected card therefore keeps it selected rather than clearing it.
            materialCardView.setChecked(!materialCardView.isChecked());
            // The highlight is applied only when the card ends up checked: a 7-pixel stroke, the
            // check icon made visible (0 is View.VISIBLE), and the same color resource for both
            // stroke and label. Otherwise every card keeps the reset look.
            if (materialCardView.isChecked()) {
               materialCardView.setStrokeWidth(7);
               materialCardView.getBackgroundTintMode();
               materialCardView.setStrokeColor(v1Fragment.getResources().getColor(2131100195));
               imageView.setVisibility(0);
               textView.setTextColor(v1Fragment.getResources().getColor(2131100195));
               // invalidate asks the card to redraw with its new stroke.
               materialCardView.invalidate();
            }
            return;
         }
         default: {
            // Every mode other than 0 takes this branch and casts to EssentialV2Fragment, whose
            // CardListItemBindingBase exposes the same card, icon and text fields as the mode 0
            // binding.
            EssentialV2Fragment v2Fragment = (EssentialV2Fragment) fragment;
            Intrinsics.checkNotNullParameter(v2Fragment, "this$0");
            Intrinsics.checkNotNullParameter(materialCardView, "$cardView");
            Intrinsics.checkNotNullParameter(imageView, "$checkIcon");
            Intrinsics.checkNotNullParameter(textView, "$textView");
            // Same index-to-style mapping as mode 0: 1 gives photorealism, 2 gives art, 3 gives
            // anime, and any other index leaves style as it was.
            v2Fragment.selectedStyle = optionIndex;
            if (optionIndex != 1) {
               if (optionIndex != 2) {
                  if (optionIndex == 3) {
                     v2Fragment.style = "anime";
                  }
               } else {
                  v2Fragment.style = "art";
               }
            } else {
               v2Fragment.style = "photorealism";
            }
            // Clearing the checked state on all three cards before restyling gives the later
            // toggle a known starting point.
            CardListItemBindingBase binding = v2Fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.realisticCardView.setChecked(false);
            CardListItemBindingBase binding2 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.artCardView.setChecked(false);
            CardListItemBindingBase binding3 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.animeCardView.setChecked(false);
            CardListItemBindingBase binding4 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding4);
            // The V2 fragment's resetCardStyle resets stroke, icon and text for each card, in the
            // same order as mode 0.
            MaterialCardView realisticCardView = binding4.realisticCardView;
            Intrinsics.checkNotNullExpressionValue(realisticCardView, "binding.realisticCardView");
            CardListItemBindingBase binding5 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding5);
            ImageView realisticCheckIcon = binding5.realisticCheckIcon;
            Intrinsics.checkNotNullExpressionValue(realisticCheckIcon, "binding.realisticCheckIcon");
            CardListItemBindingBase binding6 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding6);
            TextView realisticText = binding6.realisticText;
            Intrinsics.checkNotNullExpressionValue(realisticText, "binding.realisticText");
            v2Fragment.resetCardStyle(realisticCardView, realisticCheckIcon, realisticText);
            CardListItemBindingBase binding7 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding7);
            MaterialCardView artCardView = binding7.artCardView;
            Intrinsics.checkNotNullExpressionValue(artCardView, "binding.artCardView");
            CardListItemBindingBase binding8 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding8);
            ImageView artCheckIcon = binding8.artCheckIcon;
            Intrinsics.checkNotNullExpressionValue(artCheckIcon, "binding.artCheckIcon");
            CardListItemBindingBase binding9 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding9);
            TextView artText = binding9.artText;
            Intrinsics.checkNotNullExpressionValue(artText, "binding.artText");
            v2Fragment.resetCardStyle(artCardView, artCheckIcon, artText);
            CardListItemBindingBase binding10 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding10);
            MaterialCardView animeCardView = binding10.animeCardView;
            Intrinsics.checkNotNullExpressionValue(animeCardView, "binding.animeCardView");
            CardListItemBindingBase binding11 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding11);
            ImageView animeCheckIcon = binding11.animeCheckIcon;
            Intrinsics.checkNotNullExpressionValue(animeCheckIcon, "binding.animeCheckIcon");
            CardListItemBindingBase binding12 = v2Fragment.binding;
            Intrinsics.checkNotNull(binding12);
            TextView animeText = binding12.animeText;
            Intrinsics.checkNotNullExpressionValue(animeText, "binding.animeText");
            v2Fragment.resetCardStyle(animeCardView, animeCheckIcon, animeText);
            // As in mode 0, the clicked card is toggled only after the reset, so the highlight
            // applied below lands on that card alone.
            materialCardView.setChecked(!materialCardView.isChecked());
            if (materialCardView.isChecked()) {
               materialCardView.setStrokeWidth(7);
               materialCardView.getBackgroundTintMode();
               materialCardView.setStrokeColor(v2Fragment.getResources().getColor(2131100195));
               imageView.setVisibility(0);
               textView.setTextColor(v2Fragment.getResources().getColor(2131100195));
               materialCardView.invalidate();
            }
            return;
         }
      }
   }
}
