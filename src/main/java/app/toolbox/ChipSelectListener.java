/*
 * Reacts to checked-state changes in a chip group of EssentialV1Fragment. In mode 0 the group's
 * checked chip becomes an output size, written straight into the fragment's width and height. In
 * any other mode the first checked id is looked up in the fragment's aspectRatioOptions list. On a
 * match, the option's required feature, the fragment's subscription view model and lifecycle
 * scope, and two callbacks are passed to ApiHelper.launchFeatureGate.
 */
package app.toolbox;

import app.subscription.ApiHelper;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.ChipGroup;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment;

import app.flow2.DispatchLambda;
import app.ops.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChipSelectListener implements ChipGroup.OnCheckedStateChangeListener {
   /**
    * 0 selects the fixed size mapping; any other value selects the aspect ratio option lookup.
    */
   public final int mode;
   public final EssentialV1Fragment fragment;

   public ChipSelectListener(EssentialV1Fragment essentialV1Fragment, int mode) {
      this.mode = mode;
      this.fragment = essentialV1Fragment;
   }

   @Override
   public final void onCheckedChanged(ChipGroup group, java.util.List<Integer> ids) {
      int mode = this.mode;
      EssentialV1Fragment fragment = this.fragment;
      switch (mode) {
         case 0: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(group, "chipGroup");
            // Reads the group's checked id rather than the ids list; an id matching no case, as
            // when nothing is checked, leaves width and height unchanged. Example: the third case
            // gives 1024 by 1536, a 2:3 shape, and in every case the shorter side is 1024.
            switch (group.getCheckedChipId()) {
               case 2131362009:
                  fragment.width = 1024;
                  fragment.height = 1024;
                  break;
               case 2131362010:
                  fragment.width = 1024;
                  fragment.height = 1280;
                  break;
               case 2131362011:
                  fragment.width = 1024;
                  fragment.height = 1536;
                  break;
               case 2131362012:
                  fragment.width = 1024;
                  fragment.height = 1792;
                  break;
               case 2131362013:
                  fragment.width = 1280;
                  fragment.height = 1024;
                  break;
               case 2131362014:
                  fragment.width = 1536;
                  fragment.height = 1024;
                  break;
               case 2131362015:
                  fragment.width = 1792;
                  fragment.height = 1024;
                  break;
            }
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(group, "<anonymous parameter 0>");
            // An empty ids list means no chip is checked, and nothing happens.
            if (!ids.isEmpty()) {
               Iterator iterator = fragment.aspectRatioOptions.iterator();
               Object match;
               // Find the option whose chip is the first checked id
               while (true) {
                  if (!iterator.hasNext()) {
                     match = null;
                     break;
                  }
                  Object next = iterator.next();
                  int chipId = ((AspectRatioOption) next).getChipId();
                  // The first checked id is read again on each pass. A null first element never
                  // matches, so the loop runs to the end and match stays null.
                  Integer first = (Integer) CollectionsKt.firstOrNull(ids);
                  if (first != null && chipId == first.intValue()) {
                     match = next;
                     break;
                  }

               }
               AspectRatioOption aspectRatioOption = (AspectRatioOption) match;
               // If no option has that chip id, nothing is launched. Both callbacks are built
               // around the fragment, and the second one also captures the matched option.
               if (aspectRatioOption != null) {
                  ApiHelper.launchFeatureGate(fragment, fragment.getSubscriptionViewModel(), aspectRatioOption.getRequiredFeature(), LifecycleOwnerKt.getLifecycleScope(fragment), new DispatchLambda(16, fragment), new ActionFunction(fragment, 20, aspectRatioOption));
               }
            }
         }
      }
   }
}
