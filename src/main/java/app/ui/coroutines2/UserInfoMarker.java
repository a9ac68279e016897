/*
 * Empty interface that declares no methods or constants.
 */
package app.ui.coroutines2;

public interface UserInfoMarker {
}
