/*
 * Three shared period values implementing both PeriodType and PeriodOption; getInterval picks its
 * string by checking for WeeklyPeriod.
 */
package app.state;

public final class PeriodVariant implements PeriodType, PeriodOption {
    public static final PeriodVariant primary = new PeriodVariant();
    public static final PeriodVariant secondary = new PeriodVariant();
    public static final PeriodVariant tertiary = new PeriodVariant();

    @Override
    public String getInterval() {
        return (Object) this instanceof WeeklyPeriod ? "weekly" : "monthly";
    }
}
