package app.async;

import tokens.NamedToken;

/**
 * Each marker is one shared instance in a static final field, named for readable debugging.
 */
public abstract class CoroutineMarkers {
    public static final NamedToken stateReg = new NamedToken("STATE_REG", 12);
    public static final NamedToken stateCompleted = new NamedToken("STATE_COMPLETED", 12);
    public static final NamedToken stateCancelled = new NamedToken("STATE_CANCELLED", 12);
    public static final NamedToken noResult = new NamedToken("NO_RESULT", 12);
    public static final NamedToken paramClause0 = new NamedToken("PARAM_CLAUSE_0", 12);
}
