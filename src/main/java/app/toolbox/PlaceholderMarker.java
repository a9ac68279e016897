/*
 * Empty marker interface; implementing it adds neither methods nor behaviour.
 */
package app.toolbox;

public interface PlaceholderMarker {
}
