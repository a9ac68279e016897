/*
 * PeriodType whose interval is always "weekly"; one shared INSTANCE.
 */
package app.state;

public final class WeeklyPeriod implements PeriodType {
    public static final WeeklyPeriod INSTANCE = new WeeklyPeriod();

    @Override
    public final String getInterval() {
        return "weekly";
    }
}
