/*
 * The switched-on SettingState, kept as one shared stateless INSTANCE.
 */
package app.state;

public final class EnabledState extends SettingState {
    public static final EnabledState INSTANCE = new EnabledState();
}
