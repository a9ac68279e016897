/*
 * Data-free config state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ConfigChecking extends ConfigState {
    public static final ConfigChecking INSTANCE = new ConfigChecking();
}
