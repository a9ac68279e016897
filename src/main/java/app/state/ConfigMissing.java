/*
 * Data-free config state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ConfigMissing extends ConfigState {
    public static final ConfigMissing INSTANCE = new ConfigMissing();
}
