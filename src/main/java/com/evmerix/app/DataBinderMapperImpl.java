/*
 * Turns a layout resource id plus an inflated root view into the generated ViewDataBinding for
 * that layout. A static SparseIntArray first maps each of 62 known layout ids to a dense index
 * from 1 to 62. getDataBinder switches on that index, checks the root view's tag against the one
 * tag string expected for that layout, and builds the binding. Only cases 3, 61 and 62 wire their
 * binding inline: they collect child views with mapBindings, construct the binding, store it on
 * the root view and set its dirty flags before invalidateAll. Unknown ids give null, while a
 * missing or wrong tag throws. The view-array overload, tag lookup and BR-name lookup return no
 * binding or name.
 */
package com.evmerix.app;

import app.databinding.ActionButtonsBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CardLayoutBinding;
import app.databinding.CardListItemBinding;
import app.databinding.ChipFilterBinding;
import app.databinding.ChipFilterBinding2;
import app.databinding.ChipFilterBinding3;
import app.databinding.ChipFilterPanelBinding;
import app.databinding.ChipFilterSheetBinding;
import app.databinding.ChipFormBinding2;
import app.databinding.ChipFormScrollBinding;
import app.databinding.ContactFormBinding;
import app.databinding.DividerCardBinding;
import app.databinding.DividerItemBinding;
import app.databinding.DotsPagerBinding;
import app.databinding.DualCardContentBinding;
import app.databinding.EditFormBinding;
import app.databinding.FilterDetailBinding;
import app.databinding.FilterFormScrollBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.FilterPanelBinding2;
import app.databinding.FilterPanelBinding3;
import app.databinding.FormFieldsBinding;
import app.databinding.FragmentDetailedDiscoverImageBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSignInBinding;
import app.databinding.ImageCardBinding;
import app.databinding.InputFormBinding;
import app.databinding.ItemImageCardBinding;
import app.databinding.LikedImageBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.ListImageItemBinding;
import app.databinding.ListingFormBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MaterialCardGridBinding;
import app.databinding.MaterialCardItemBinding;
import app.databinding.MaterialCardListBinding;
import app.databinding.NestedCardBinding;
import app.databinding.PagedListBinding;
import app.databinding.PagerControlsBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProgressButtonBinding;
import app.databinding.ProgressFormBinding;
import app.databinding.PromptCardBinding;
import app.databinding.RadioItemBinding;
import app.databinding.RangeFilterBinding;
import app.databinding.RangeFilterBinding2;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerPanelBinding;
import app.databinding.ScrollTextBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SettingsFormBinding2;
import app.databinding.SettingsFormScrollBinding;
import app.databinding.ShimmerCardBinding;
import app.databinding.ShimmerListBinding;
import app.databinding.StatusBinding;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.TabPagerContentBinding;
import app.databinding.ToolboxItemBinding;
import app.databinding.UserImageBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance state, so one instance can serve every lookup; all per-layout knowledge lives
 * in the static table and the switch in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static initializer, before any instance can run getDataBinder. Keys are
   * layout ids and values are the 1-based case numbers of getDataBinder's switch. Index 0 is never
   * stored, and SparseIntArray.get returns 0 for an absent key, so 0 reliably means "not a layout
   * of this mapper".
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The initial capacity of 62 equals the number of puts below, so the array never has to grow
    // while the initializer runs.
    layoutIdToIndex = new SparseIntArray(62);
    // Keys and indexes both rise in step from 1 up to 62, but the keys are not contiguous, so the
    // index cannot be computed from the id by subtraction.
    layoutIdToIndex.put(2131558428, 1);
    layoutIdToIndex.put(2131558431, 2);
    layoutIdToIndex.put(2131558434, 3);
    layoutIdToIndex.put(2131558452, 4);
    layoutIdToIndex.put(2131558453, 5);
    layoutIdToIndex.put(2131558454, 6);
    layoutIdToIndex.put(2131558455, 7);
    layoutIdToIndex.put(2131558456, 8);
    layoutIdToIndex.put(2131558459, 9);
    layoutIdToIndex.put(2131558460, 10);
    layoutIdToIndex.put(2131558461, 11);
    layoutIdToIndex.put(2131558462, 12);
    layoutIdToIndex.put(2131558463, 13);
    layoutIdToIndex.put(2131558464, 14);
    layoutIdToIndex.put(2131558465, 15);
    layoutIdToIndex.put(2131558466, 16);
    layoutIdToIndex.put(2131558467, 17);
    layoutIdToIndex.put(2131558468, 18);
    layoutIdToIndex.put(2131558469, 19);
    layoutIdToIndex.put(2131558470, 20);
    layoutIdToIndex.put(2131558471, 21);
    layoutIdToIndex.put(2131558472, 22);
    layoutIdToIndex.put(2131558473, 23);
    layoutIdToIndex.put(2131558474, 24);
    layoutIdToIndex.put(2131558475, 25);
    layoutIdToIndex.put(2131558476, 26);
    layoutIdToIndex.put(2131558477, 27);
    layoutIdToIndex.put(2131558478, 28);
    layoutIdToIndex.put(2131558479, 29);
    layoutIdToIndex.put(2131558480, 30);
    layoutIdToIndex.put(2131558481, 31);
    layoutIdToIndex.put(2131558482, 32);
    layoutIdToIndex.put(2131558483, 33);
    layoutIdToIndex.put(2131558484, 34);
    layoutIdToIndex.put(2131558485, 35);
    layoutIdToIndex.put(2131558486, 36);
    layoutIdToIndex.put(2131558487, 37);
    layoutIdToIndex.put(2131558488, 38);
    layoutIdToIndex.put(2131558489, 39);
    layoutIdToIndex.put(2131558490, 40);
    layoutIdToIndex.put(2131558491, 41);
    layoutIdToIndex.put(2131558492, 42);
    layoutIdToIndex.put(2131558493, 43);
    layoutIdToIndex.put(2131558494, 44);
    layoutIdToIndex.put(2131558495, 45);
    layoutIdToIndex.put(2131558496, 46);
    layoutIdToIndex.put(2131558497, 47);
    layoutIdToIndex.put(2131558498, 48);
    layoutIdToIndex.put(2131558499, 49);
    layoutIdToIndex.put(2131558500, 50);
    layoutIdToIndex.put(2131558501, 51);
    layoutIdToIndex.put(2131558502, 52);
    layoutIdToIndex.put(2131558503, 53);
    layoutIdToIndex.put(2131558504, 54);
    // Keys 2131558505 and 2131558506 are skipped between index 54 and 55, so get returns 0 for
    // them and getDataBinder returns null for those ids.
    layoutIdToIndex.put(2131558507, 55);
    layoutIdToIndex.put(2131558508, 56);
    layoutIdToIndex.put(2131558509, 57);
    layoutIdToIndex.put(2131558510, 58);
    layoutIdToIndex.put(2131558511, 59);
    // Key 2131558512 is skipped here as well, so it too gets no index.
    layoutIdToIndex.put(2131558513, 60);
    layoutIdToIndex.put(2131558514, 61);
    // The last key jumps ahead while the index just continues to 62. Adding a layout needs both a
    // put here with the next index and a matching case in getDataBinder; one without the other
    // either returns null or is never reached.
    layoutIdToIndex.put(2131558580, 62);
  }

  /**
   * Reports one further mapper, from the data binding base adapters library, for the framework to
   * consult alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so callers get a fresh list and a fresh dependency
    // each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is unknown, and otherwise returns a binding or throws. Example:
   * layoutId 2131558431 maps to index 2, the tag must equal
   * "layout/bottom_sheet_learning_detail_0", and a NestedCardBinding is returned. The component
   * argument is not passed to any binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, 2131558434 yields 3 (the created_row_item case), while an id such as
    // 2131558429, never put, yields 0.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The tag is read only for known layouts, so views of other layouts need no tag and simply get
    // null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root is an error here rather than a null result, unlike
        // an unknown layout id.
        throw new RuntimeException("view must have a tag");
      }
      // The map holds only the values 1 to 62 and every case either returns or throws, so control
      // leaves this switch only through one of those exits.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any other type or value compares false
          // and reaches the IllegalArgumentException instead of a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view);
          }
          // The message concatenates the received tag through its toString, so the actual value
          // shows up in the error.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bottom_sheet_learning_detail_0".equals(tag)) {
            return new NestedCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_learning_detail is invalid. Received: " + tag);
        }
        case  3: {
          // Unlike the simpler cases, this layout's binding is assembled here instead of by a
          // single-argument constructor.
          if ("layout/created_row_item_0".equals(tag)) {
            // mapBindings is asked for an array of 4 slots keyed by
            // UserImageBinding.sViewsWithIds, so only indexes 0 to 3 are read below; each cast
            // throws ClassCastException if the slot holds another view type.
            Object[] bindings = UserImageBinding.mapBindings(view, 4, UserImageBinding.sViewsWithIds);
            // Slot 3 becomes the second constructor argument and slot 1 the third, so the argument
            // order differs from the slot order.
            ImageView overlayImage = (ImageView) bindings[3];
            ImageView image = (ImageView) bindings[1];
            MaterialCardView card = (MaterialCardView) bindings[2];
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[0];
            // Only three of the four collected views reach the constructor, together with the root
            // view.
            UserImageBinding userImage = new UserImageBinding(view, overlayImage, image, shimmerLayout);
            // -1L sets every bit of the dirty mask while the binding's child tags and root tag are
            // still being adjusted.
            userImage.mDirtyFlags = -1L;
            // The tags of these two child views are cleared after mapBindings has run and before
            // the binding is stored on the root view.
            userImage.secondaryImage.setTag(null);
            userImage.shimmerLayout.setTag(null);
            // keep the binding on its root view
            view.setTag(2131362130, userImage);
            // Holding the binding's monitor keeps this write from interleaving with any other code
            // that synchronizes on the same binding object. It leaves only the bit of value 2 set,
            // replacing the all-ones mask.
            synchronized (userImage) {
              userImage.mDirtyFlags = 2L;
            }
            // invalidateAll runs last, after the binding is constructed, tagged on its root and
            // given its flag value.
            userImage.invalidateAll();
            return userImage;
          }
          // The same error path as the simple cases, taken when the root's tag is not exactly
          // "layout/created_row_item_0".
          throw new IllegalArgumentException("The tag for created_row_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_artwork_detail_0".equals(tag)) {
            return new ItemImageCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_artwork_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_logout_confirmation_0".equals(tag)) {
            return new DividerItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_confirmation is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_paywall_fullscreen_0".equals(tag)) {
            return new PagerControlsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_paywall_fullscreen is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new SettingsFormBinding2(view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/discover_image_row_layout_0".equals(tag)) {
            return new ImageCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_image_row_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new DividerCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        // For example, id 2131558460 gives index 10, and the tag "layout/fragment_ai_toolbox_0"
        // selects RecyclerBinding2. The binding class name need not match the layout name, so this
        // switch is the only link between the two.
        case  10: {
          if ("layout/fragment_ai_toolbox_0".equals(tag)) {
            return new RecyclerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_toolbox is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ProgressFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_concept_art_0".equals(tag)) {
            return new ChipFilterBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_concept_art is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_control_net_0".equals(tag)) {
            return new ChipFormBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_net is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_detailed_discover_image_0".equals(tag)) {
            return new FragmentDetailedDiscoverImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailed_discover_image is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new PagedListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_edit_user_info_0".equals(tag)) {
            return new ProfileEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user_info is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            return new ContactFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_essential_v1_0".equals(tag)) {
            return new FilterPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_essential_v1 is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_essential_v2_0".equals(tag)) {
            return new CardListItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_essential_v2 is invalid. Received: " + tag);
        }
        // The match is exact and case-sensitive, so a tag such as
        // "layout/fragment_explore_prompt_1" falls to the exception below.
        case  20: {
          if ("layout/fragment_explore_prompt_0".equals(tag)) {
            return new SearchResultsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_prompt is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_fix_face_0".equals(tag)) {
            return new CardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_fix_face is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_flux_0".equals(tag)) {
            return new ChipFilterBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_flux is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_follow_us_0".equals(tag)) {
            return new DualCardContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_us is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_graffiti_0".equals(tag)) {
            return new FilterFormScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_graffiti is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_image_generator_0".equals(tag)) {
            return new ChipFormScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_generator is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_instruct_0".equals(tag)) {
            return new SettingsFormScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_instruct is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_learning_0".equals(tag)) {
            return new RecyclerPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_lego_0".equals(tag)) {
            return new ChipFilterBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_lego is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_oil_painting_0".equals(tag)) {
            return new ChipFilterPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_oil_painting is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new DotsPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_on_boarding_second_0".equals(tag)) {
            return new MaterialCardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding_second is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_on_boarding_third_0".equals(tag)) {
            return new MaterialCardListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding_third is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_onboarding_first_0".equals(tag)) {
            return new MaterialCardGridBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_first is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_password_recovery_0".equals(tag)) {
            return new EditFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new ListingFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_pixel_art_0".equals(tag)) {
            return new FilterPanelBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_pixel_art is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new InputFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new CardLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        // SwitchRowBindingImpl is built directly from the root view, with no extra wiring done
        // here.
        case  39: {
          if ("layout/fragment_security_0".equals(tag)) {
            return new SwitchRowBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FormFieldsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_sketch_0".equals(tag)) {
            return new RangeFilterBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sketch is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new StatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_synth_wave_0".equals(tag)) {
            return new FilterPanelBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_synth_wave is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new ScrollTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_text_to_image_sdlx_0".equals(tag)) {
            return new FilterDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_to_image_sdlx is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_three_d_renderer_0".equals(tag)) {
            return new RangeFilterBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_d_renderer is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_upscale_image_0".equals(tag)) {
            return new CardItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_upscale_image is invalid. Received: " + tag);
        }
        // Index 50 comes from key 2131558500 in the static table.
        case  50: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new TabPagerContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_user_created_image_0".equals(tag)) {
            return new ListHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_created_image is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_user_liked_image_0".equals(tag)) {
            return new ListImageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_liked_image is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_van_gogh_0".equals(tag)) {
            return new ChipFilterSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_van_gogh is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_welcome_screen_0".equals(tag)) {
            return new ActionButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_explore_prompt_0".equals(tag)) {
            return new PromptCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_explore_prompt is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_learning_topic_0".equals(tag)) {
            return new CardItemBinding3(view);
          }
          throw new IllegalArgumentException("The tag for item_learning_topic is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new ProgressButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/layout_hobby_plan_0".equals(tag)) {
            return new ShimmerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_hobby_plan is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/layout_initialization_error_0".equals(tag)) {
            return new RadioItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_initialization_error is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/layout_pro_plan_0".equals(tag)) {
            return new ShimmerCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_pro_plan is invalid. Received: " + tag);
        }
        // The second inline-wired layout follows the same steps as case 3, with three view slots
        // instead of four.
        case  61: {
          if ("layout/liked_row_item_0".equals(tag)) {
            // The array has 3 slots keyed by LikedImageBinding.viewIdIndex, so indexes 0 to 2 are
            // read.
            Object[] bindings = LikedImageBinding.mapBindings(view, 3, LikedImageBinding.viewIdIndex);
            ImageView image = (ImageView) bindings[1];
            MaterialCardView card = (MaterialCardView) bindings[2];
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[0];
            // The constructor receives the root view, slot 1 and slot 0, in that order.
            LikedImageBinding likedImage = new LikedImageBinding(view, image, shimmerLayout);
            // As in case 3, all dirty bits are set before the child tags are cleared and the
            // binding is tagged on its root.
            likedImage.mDirtyFlags = -1L;
            // The tags of the image and shimmer children are cleared after mapBindings has
            // collected them.
            likedImage.image.setTag(null);
            likedImage.shimmerLayout.setTag(null);
            // keep the binding on its root view
            view.setTag(2131362130, likedImage);
            // As in case 3, the mask is narrowed to the value 2 under the binding's own monitor.
            synchronized (likedImage) {
              likedImage.mDirtyFlags = 2L;
            }
            // invalidateAll follows only after the root tag and flags are in place, the same order
            // as the other inline cases.
            likedImage.invalidateAll();
            return likedImage;
          }
          throw new IllegalArgumentException("The tag for liked_row_item is invalid. Received: " + tag);
        }
        // The third inline-wired layout is the only one with seven view slots.
        case  62: {
          if ("layout/toolbox_row_item_0".equals(tag)) {
            // mapBindings returns 7 slots keyed by ToolboxItemBinding.viewIdIndex, so indexes 0 to
            // 6 are read by the casts below.
            Object[] bindings = ToolboxItemBinding.mapBindings(view, 7, ToolboxItemBinding.viewIdIndex);
            ImageButton actionButton = (ImageButton) bindings[6];
            MaterialCardView card = (MaterialCardView) bindings[3];
            ImageView icon = (ImageView) bindings[4];
            LinearLayout textContainer = (LinearLayout) bindings[5];
            TextView descriptionText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            // Slot 0 is cast to ConstraintLayout; a root of another type throws ClassCastException
            // before any binding exists.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            // Four of the seven slots reach the constructor, in the order 4, 2, 1, 0 after the
            // root view.
            ToolboxItemBinding toolboxItem = new ToolboxItemBinding(view, icon, descriptionText, titleText, rootLayout);
            // Setting all bits first matches the other inline cases and precedes the tag changes.
            toolboxItem.mDirtyFlags = -1L;
            // The three child views whose tags are cleared are the binding's descriptionView,
            // titleView and container.
            toolboxItem.descriptionView.setTag(null);
            toolboxItem.titleView.setTag(null);
            toolboxItem.container.setTag(null);
            // keep the binding on its root view
            view.setTag(2131362130, toolboxItem);
            // Under the monitor the mask becomes 2L, exactly as in cases 3 and 61.
            synchronized (toolboxItem) {
              toolboxItem.mDirtyFlags = 2L;
            }
            // invalidateAll is called after view.setTag, so the binding is already on its root
            // when it runs.
            toolboxItem.invalidateAll();
            return toolboxItem;
          }
          // Reached when the toolbox_row_item tag does not match, after the layout id itself was
          // recognized.
          throw new IllegalArgumentException("The tag for toolbox_row_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIdToIndex.
    return null;
  }

  /**
   * Multi-root variant: it validates input but returns no binding on any path that does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so views[0] is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as the single-view overload applies here.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view has no tag, mirroring the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown layouts and known layouts with a tagged first view end here with null.
    return null;
  }

  /**
   * Tag-to-layout lookup used by DataBindingUtil.bind(View). The tree keeps no tag table, so a
   * view is bound through its layout id (inflate) instead; 0 means "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, including null, so no tag ever resolves to a layout through this
    // method.
    return 0;
  }

  /** The app's layouts declare no BR-numbered variables that this mapper names. */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, so no id is ever turned into a name here.
    return null;
  }
}
