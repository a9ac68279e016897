/*
 * Shared callback that does nothing, for when no reaction is needed.
 */
package app.viewmodels.coroutines

val NoOpCallback: () -> Unit = {}
