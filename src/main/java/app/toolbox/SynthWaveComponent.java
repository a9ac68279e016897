/*
 * Declares no methods, so it adds no behaviour to any implementer.
 */
package app.toolbox;

public interface SynthWaveComponent {
}
