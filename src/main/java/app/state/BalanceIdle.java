/*
 * Data-free balance state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class BalanceIdle extends BalanceState {
    public static final BalanceIdle INSTANCE = new BalanceIdle();
}
