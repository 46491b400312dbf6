package li260.circuit.factory;

import li260.circuit.Circuit;

/**
 * Usine de construction de circuits
 */
public interface CircuitFactory {
	/** Construit la circuit*/
	public Circuit build();
}
