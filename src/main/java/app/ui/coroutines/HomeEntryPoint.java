/*
 * Marker interface with no members, so it asks nothing of its implementers.
 */
package app.ui.coroutines;

public interface HomeEntryPoint {}
