package app.toolbox;

/**
 * Declares no members; implementing it adds no behaviour and no obligations.
 */
public interface ToolboxMarker {
}
