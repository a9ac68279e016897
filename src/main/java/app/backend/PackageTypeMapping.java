/*
 * Maps each RevenueCat PackageType ordinal to a case number for switching: MONTHLY is 1, WEEKLY 2,
 * CUSTOM 3, and every other type stays 0.
 */
package app.backend;

import com.revenuecat.purchases.PackageType;

public abstract class PackageTypeMapping {
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;

    static {
        int[] mapping = new int[PackageType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, leaving that slot 0.
        try {
            mapping[PackageType.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$PackageType = mapping;
    }
}
