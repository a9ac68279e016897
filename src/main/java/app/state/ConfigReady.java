/*
 * Data-free config state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ConfigReady extends ConfigState {
    public static final ConfigReady INSTANCE = new ConfigReady();
}
