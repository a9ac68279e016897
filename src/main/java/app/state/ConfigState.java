package app.state;

/**
 * App start-up config state: loading, checking, refreshing, ready, missing, update required or error.
 */
public abstract class ConfigState {
}
