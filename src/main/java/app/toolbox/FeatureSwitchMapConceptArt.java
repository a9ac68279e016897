/*
 * Precomputed lookup, indexed by ordinal, that ConceptArtSubscriptionCoroutine reads to decide
 * which features count as unlocked without a view model check.
 */
package app.toolbox;

import app.subscription.SubscriptionTier;

/** Ordinal table for switching on {@link SubscriptionTier} in ConceptArtSubscriptionCoroutine. */
public abstract class FeatureSwitchMapConceptArt {
    public static final int[] $SwitchMap$app$subscription$SubscriptionTier;

    static {
        int[] ordinals = new int[SubscriptionTier.values().length];
        try {
            // Only ordinal 0 is marked 1; every other slot keeps Java's default 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SubscriptionTier = ordinals;
    }
}
