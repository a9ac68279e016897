package app.state;

/**
 * A setting switched on (EnabledState) or off (DisabledState).
 */
public abstract class SettingState {
}
