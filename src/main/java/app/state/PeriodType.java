/*
 * Contract for types that report an interval as a string.
 */
package app.state;

public interface PeriodType {
    String getInterval();
}
