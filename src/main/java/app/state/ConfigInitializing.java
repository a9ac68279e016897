/*
 * A stateless ConfigState case, kept as one shared INSTANCE.
 */
package app.state;

public final class ConfigInitializing extends ConfigState {
    public static final ConfigInitializing INSTANCE = new ConfigInitializing();
}
