package li260.strategy;

import li260.voiture.Commande;

/** Une stratégie de pilotage */
public interface Strategy {
	/**
	 * Called once per simulation step; the returned command is applied to the car.
	 */
	public Commande getCommande();	
}
