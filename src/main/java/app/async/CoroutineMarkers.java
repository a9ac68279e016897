/*
 * Holds five static kotlinx Symbol sentinels, each a single shared instance labelled by its own
 * name string, for other code to reference as markers.
 */
package app.async;

import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineMarkers {
    public static final Symbol stateReg = new Symbol("STATE_REG");
    public static final Symbol stateCompleted = new Symbol("STATE_COMPLETED");
    public static final Symbol stateCancelled = new Symbol("STATE_CANCELLED");
    public static final Symbol noResult = new Symbol("NO_RESULT");
    public static final Symbol paramClause0 = new Symbol("PARAM_CLAUSE_0");
}
