/*
 * A stateless ConfigState case, kept as one shared INSTANCE.
 */
package app.state;

public final class ConfigVerifying extends ConfigState {
    public static final ConfigVerifying INSTANCE = new ConfigVerifying();
}
