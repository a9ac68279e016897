/*
 * Data-free config state; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class ConfigLoading extends ConfigState {
    public static final ConfigLoading INSTANCE = new ConfigLoading();
}
