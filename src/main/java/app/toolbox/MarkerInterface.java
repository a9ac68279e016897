/*
 * Declares an empty interface with no methods or constants.
 */
package app.toolbox;

public interface MarkerInterface {
}
