/*
 * Holds a table indexed by subscription tier ordinal, sized to the tier count. Ordinal 0 maps to 1
 * and every other entry stays 0.
 */
package app.toolbox;

import app.subscription.SubscriptionTier;

public abstract class RequiredFeatureSwitchMap {
    public static final int[] $SwitchMap$app$subscription$SubscriptionTier;

    static {
        int[] mapping = new int[SubscriptionTier.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SubscriptionTier = mapping;
    }
}
