/*
 * Offerings event bundling a nullable default Offering, a nullable list of app packages and a
 * required list of Package objects; two events are equal only when all three fields are equal.
 */
package app.state;

import com.revenuecat.purchases.Offering;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferingsSuccess extends OfferingsEvent {
    public final Offering defaultOffering;
    public final List<com.evmerix.app.model.SubscriptionPackage> packages;
    public final List<com.revenuecat.purchases.Package> rcPackages;

    public OfferingsSuccess(Offering offering, ArrayList packages, List rcPackages) {
        super();
        // Only rcPackages is null-checked; the offering and packages may be null and are handled
        // by null-safe equality and hashing.
        Intrinsics.checkNotNullParameter(rcPackages, "rcPackages");
        this.defaultOffering = offering;
        this.packages = packages;
        this.rcPackages = rcPackages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferingsSuccess)) {
            return false;
        }
        OfferingsSuccess other = (OfferingsSuccess) obj;
        if (!Intrinsics.areEqual(this.defaultOffering, other.defaultOffering)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packages, other.packages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rcPackages, other.rcPackages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Offering offering = this.defaultOffering;
        // Computed as (offeringHash * 31 + packagesHash) * 31 + rcHash with null as 0, so a null
        // offering, null packages and an empty rcPackages list give 1, the empty list's hash.
        return this.rcPackages.hashCode() + (((offering == null ? 0 : offering.hashCode()) * 31 + java.util.Objects.hashCode(this.packages)) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Success(defaultOffering=" + this.defaultOffering + ", packages=" + this.packages + ", rcPackages=" + this.rcPackages + ")";
    }
}
