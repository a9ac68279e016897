/*
 * Subscription tiers that PlanSwitchAction passes to the view model's feature check.
 */
package app.subscription;

public enum SubscriptionTier {
   BASIC,
   HOBBY,
   PRO;
}
