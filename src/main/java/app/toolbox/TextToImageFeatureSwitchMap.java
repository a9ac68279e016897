package app.toolbox;

import app.subscription.SubscriptionTier;

/** Ordinal table for switching on {@link SubscriptionTier} in TextToImageChipUpdateCoroutine (sibling of FeatureSwitchMapFlux). */
public abstract class TextToImageFeatureSwitchMap {
    public static final int[] $SwitchMap$app$subscription$SubscriptionTier;

    static {
        int[] ordinals = new int[SubscriptionTier.values().length];
        try {
            // Ordinal 0 reads 1 and counts as unlocked; every other ordinal reads 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SubscriptionTier = ordinals;
    }
}
