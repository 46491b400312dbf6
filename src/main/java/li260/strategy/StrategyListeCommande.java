/*
 * Hands out the stored commands in list order, keeping its position between calls.
 */
package li260.strategy;

import java.util.ArrayList;

import li260.voiture.Commande;

/**
 * Rejoue une liste de commandes, une par appel
 */
public class StrategyListeCommande implements Strategy {
	private ArrayList<Commande> liste;
	private int index = 0;

	public StrategyListeCommande(ArrayList<Commande> liste) {
		this.liste = liste;
	}

	@Override
	public Commande getCommande() {
		// There is no bounds check, so a call past the end throws IndexOutOfBoundsException.
		return liste.get(index++);
	}
}
