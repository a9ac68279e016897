package app.toolbox;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ToolboxMarker {
}
