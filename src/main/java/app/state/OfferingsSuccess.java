package app.state;

import com.revenuecat.purchases.Offering;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;

import runtime.KotlinIntrinsics;

/**
 * Offerings loaded. The default offering may be null, packages arrive as an ArrayList, and only
 * rcPackages is null-checked at construction.
 */
public final class OfferingsSuccess extends OfferingsEvent {
    public final Offering defaultOffering;
    public final List packages;
    public final List rcPackages;

    public OfferingsSuccess(Offering offering, ArrayList packages, List rcPackages) {
        super();
        KotlinIntrinsics.checkNotNullParameter(rcPackages, "rcPackages");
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
        if (!KotlinIntrinsics.areEqual(this.defaultOffering, other.defaultOffering)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.packages, other.packages)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.rcPackages, other.rcPackages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Offering offering = this.defaultOffering;
        // The offering hash times 31 (0 when the offering is null) goes into hashStep together
        // with packages, and rcPackages' hash is added on top.
        return this.rcPackages.hashCode() + CollectionUtils.hashStep(this.packages, (offering == null ? 0 : offering.hashCode()) * 31, 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Success(defaultOffering=" + this.defaultOffering + ", packages=" + this.packages + ", rcPackages=" + this.rcPackages + ")";
    }
}
