package app.state;

/**
 * Names for the shared paywall plan and period values: the monthly period (INSTANCE) and the
 * hobby and pro plans, as compared by the purchase continuations. The values are the
 * PeriodVariant instances that SubscriptionFragment and ChoiceClickListener select.
 */
public final class MonthlyPeriod {
    public static final PeriodVariant INSTANCE = PeriodVariant.primary;
    public static final PeriodVariant HOBBY_PLAN = PeriodVariant.secondary;
    public static final PeriodVariant PRO_PLAN = PeriodVariant.tertiary;

    private MonthlyPeriod() {
    }
}
