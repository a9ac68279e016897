/*
 * Data-free offerings event; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class OfferingsLoading extends OfferingsEvent {
    public static final OfferingsLoading INSTANCE = new OfferingsLoading();
}
