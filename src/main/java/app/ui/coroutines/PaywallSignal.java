/*
 * Marker interface with no members; it serves only as a type.
 */
package app.ui.coroutines;

public interface PaywallSignal {}
