package li260.voiture.factory;

import li260.voiture.Voiture;

/**
 * Usine de construction de voitures
 */
public interface VoitureFactory {
	/** Construit une nouvelle voiture */
	public Voiture build();
}
