/*
 * Drives through a list of waypoints, steering toward the current one. Once the last waypoint is
 * the target, control passes to a Dijkstra radar strategy. After each command, the target jumps
 * ahead to every later waypoint that can be reached in a straight line over runnable terrain.
 */
package li260.strategy;

import java.util.ArrayList;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;
import li260.voiture.Commande;
import li260.voiture.Voiture;

public class StrategyListePoints implements Strategy {

	private ArrayList<Vecteur> liste;
	private Voiture voiture;
	private Circuit track;
	private Vecteur courant;
	private int indexCourant;
	private double epsilon = 0.1;
	private boolean finish = false;
	private Strategy strategieRadarFinish;

	public StrategyListePoints(ArrayList<Vecteur> liste, Voiture voiture, Circuit track, Dijkstra dijk) {
		super();
		this.liste = liste;
		this.voiture = voiture;
		this.track = track;
		this.courant = liste.get(0);
		this.indexCourant = 0;
		this.strategieRadarFinish = new StrategyRadarDijkstra(voiture, track, dijk);
	}

	public Commande getCommande() {
		if (finish) {
			return strategieRadarFinish.getCommande();
		}
		Vecteur p = voiture.getPosition();
		Vecteur d = voiture.getDirection();
		Vecteur pA = new Vecteur(p, courant);
		double angle = Vecteur.angle(d, pA) * voiture.getBraquage();
		double turn = angle;
		if (Math.abs(turn) > voiture.getMaxTurnSansDerapage())
			turn = Math.signum(angle) * voiture.getMaxTurnSansDerapage();
		double acc = 1;
		// The part of the wanted turn cut off by the clamp slows the car: with an angle of 0.9 and
		// a limit of 0.5, the gap of 0.4 exceeds 0.3, so acc becomes 0.
		if (Math.abs(angle - turn) > 0.3)
			acc = 0;
		else if (Math.abs(angle - turn) > 0.2)
			acc = 0.5;
		if (voiture.getVitesse() < 0.1)
			acc = 1;

		// Runs after the command is computed, so a new target only affects the next step.
		updateCourant();
		return new Commande(acc, turn);
	}

	/** passe au point suivant tant que celui-ci est atteignable en ligne droite */
	private void updateCourant() {

		if (liste.size() <= indexCourant + 1) {
			finish = true;
			System.out.println("Passage FINISH !!! ");
			return;
		}

		Vecteur p = voiture.getPosition().cloneAsVecteur();
		Vecteur cp1 = liste.get(indexCourant + 1);
		Vecteur pA = new Vecteur(p, cp1);
		pA = pA.fact(1 / pA.norm());
		// Walks in 0.1 steps along the unit direction. Any non-runnable cell keeps the current
		// target; coming within distance 1 of the next point accepts it.
		do {
			Terrain t = track.getTerrain(p);
			if (!ToolsTerrain.isRunnable(t))
				return;
			p.autoAdd(pA.fact(epsilon));
		} while (!(p.sqDist(cp1) < 1));
		indexCourant++;
		courant = liste.get(indexCourant);
		// The recursion lets one call skip several waypoints.
		updateCourant();
	}

}
