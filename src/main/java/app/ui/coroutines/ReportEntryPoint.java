package app.ui.coroutines;

/**
 * Hilt entry point of a fragment component; its Hilt base casts the component to it. Declares no members.
 */
public interface ReportEntryPoint {
}
