package app.toolbox;

import app.subscription.SubscriptionTier;

// Switch case per tier ordinal; case 1 marks the tier that is always available.
public abstract class FeatureTierSwitchMap {
    /**
     * Only ordinal 0 maps to case 1; every other tier takes the default branch.
     */
    public static final int[] TIER_CASES;

    static {
        int[] cases = new int[SubscriptionTier.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        TIER_CASES = cases;
    }
}
