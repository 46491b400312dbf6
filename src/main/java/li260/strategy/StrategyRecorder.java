/*
 * Wraps another strategy and, before passing on each of its commands, logs the car's position once
 * it has moved far enough from the last logged point.
 */
package li260.strategy;

import java.util.ArrayList;

import li260.geometry.Vecteur;
import li260.voiture.Commande;
import li260.voiture.Voiture;

public class StrategyRecorder implements Strategy{

	private Strategy s;
	private Voiture v;
	private double dist;
	private ArrayList<Vecteur> liste;
	private Vecteur courant;
	
	public StrategyRecorder(Strategy s, Voiture v, double dist) {
		super();
		this.s = s;
		this.v = v;
		this.dist = dist;
		this.courant = v.getPosition().cloneAsVecteur();
		liste = new ArrayList<Vecteur>();
	}

	@Override
	public Commande getCommande() {
		// dist is compared to a squared distance, so dist=4 means more than 2 apart; the start
		// position is the first reference but is never added to the list.
		if (dist < v.getPosition().sqDist(courant)) {
			liste.add(v.getPosition().cloneAsVecteur());
			courant = v.getPosition().cloneAsVecteur();
		}
		return s.getCommande();
	}
	
	
	public ArrayList<Vecteur> getListeComm() {
		return liste;
	}
	
}
