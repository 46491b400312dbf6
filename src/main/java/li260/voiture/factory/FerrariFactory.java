/*
 * Creates a new car at the circuit's start point and start direction on every build call, so each
 * race starts from the same state.
 */
package li260.voiture.factory;

import li260.circuit.Circuit;
import li260.voiture.Voiture;

/**
 * Construit une Ferrari au départ du circuit
 */
public class FerrariFactory implements VoitureFactory {
	private Circuit track;

	public FerrariFactory(Circuit track) {
		this.track = track;
	}

	@Override
	public Voiture build() {
		// vmax, alphaAcc, alphaFrein, frottement, braquage, sensibiliteDerapage, perteDerapage
		return new Voiture(0.9, 0.005, 0.01, 0.01, 0.5, 0.8, 0.1, track.getPointDepart(),
				track.getDirectionDepart());
	}
}
