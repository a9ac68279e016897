/*
 * Data-free config state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ConfigRefreshing extends ConfigState {
    public static final ConfigRefreshing INSTANCE = new ConfigRefreshing();
}
