/*
 * Filled once when the class loads: one int per SubscriptionTier, where ordinal 0 maps to 1 and
 * every other ordinal maps to 0.
 */
package app.toolbox;

import app.subscription.SubscriptionTier;

/**
 * Switch table over {@link SubscriptionTier} ordinals.
 */
public abstract class ModeSwitchMap1 {
   public static final int[] $SwitchMap$features$FeatureKind;

   static {
      int[] mapping = new int[SubscriptionTier.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$features$FeatureKind = mapping;
   }
}
