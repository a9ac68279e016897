/*
 * The switched-off SettingState, kept as one shared stateless INSTANCE.
 */
package app.state;

public final class DisabledState extends SettingState {
    public static final DisabledState INSTANCE = new DisabledState();
}
