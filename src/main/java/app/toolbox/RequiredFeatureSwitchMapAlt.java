/*
 * Holds a table indexed by subscription tier ordinal, with one slot per tier. Ordinal 0 is set to
 * 1 and all others remain 0.
 */
package app.toolbox;

import app.subscription.SubscriptionTier;

public abstract class RequiredFeatureSwitchMapAlt {
    public static final int[] $SwitchMap$app$subscription$SubscriptionTier;

    static {
        int[] mapping = new int[SubscriptionTier.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SubscriptionTier = mapping;
    }
}
