package app.toolbox;

import app.subscription.SubscriptionTier;

/** Ordinal table for switching on {@link SubscriptionTier} in SynthWaveChipUpdater (sibling of FeatureSwitchMapFlux). */
public abstract class SynthWaveFeatureSwitchMap {
    public static final int[] TIER_CASES;

    static {
        int[] ordinals = new int[SubscriptionTier.values().length];
        try {
            // Ordinal 0 reads 1 and counts as unlocked; every other ordinal reads 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        TIER_CASES = ordinals;
    }
}
