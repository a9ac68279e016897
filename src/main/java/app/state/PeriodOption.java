package app.state;

/**
 * A plan offered on the paywall (hobby or pro); read back as the selected plan's PlanType.
 */
public interface PeriodOption extends PlanType {
}
