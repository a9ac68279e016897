package app.state;

/**
 * Credit balance state: idle, loaded or error.
 */
public abstract class BalanceState {
}
