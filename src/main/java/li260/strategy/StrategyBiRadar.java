/*
 * Picks each command from a genome list using two radars that share the same beam angles: a
 * classic radar and a Dijkstra radar. If the classic radar's best score is below seuil, the odd
 * slot of the classic best beam is used; otherwise the even slot of the Dijkstra best beam.
 */
package li260.strategy;

import java.util.ArrayList;

import li260.algo.Dijkstra;
import li260.algo.RadarClassique;
import li260.algo.RadarDijkstra;
import li260.circuit.Circuit;
import li260.voiture.Commande;
import li260.voiture.Voiture;

/**
 * stratéfie hybride entre radar classique et radar dijkstra
 **/
public class StrategyBiRadar implements Strategy {

	private int nbFaisceau;
	private Circuit track;
	private Voiture voiture;

	private RadarDijkstra rdijk;
	private RadarClassique rclassique;
	private Dijkstra dijk;

	private ArrayList<Commande> coms;
	public double seuil;

	public StrategyBiRadar(int nbFaisceau, Circuit track, Voiture voiture, Dijkstra dijk, ArrayList<Commande> genome, double seuil) {
		super();
		this.nbFaisceau = nbFaisceau;
		this.track = track;
		this.voiture = voiture;
		this.dijk = dijk;
		this.coms = genome;
		this.seuil = seuil;
		init();
	}

	/** faisceaux : 0, puis alternativement à droite et à gauche jusqu'à PI/2 */
	public static double[] buildThetas(int nbFaisceau) {
		double[] thetas;
		// One straight-ahead beam plus a left and a right beam per step; nbFaisceau=2 gives {0,
		// PI/4, -PI/4, PI/2, -PI/2}.
		thetas = new double[nbFaisceau * 2 + 1];
		thetas[0] = 0;
		for (int i = 0; i < nbFaisceau; i++) {
			thetas[2 * i + 1] = Math.PI / 2 * (i + 1.) / nbFaisceau;
			thetas[2 * i + 2] = -Math.PI / 2 * (i + 1.) / nbFaisceau;
		}
		return thetas;
	}

	public void init() {
		rdijk = new RadarDijkstra(buildThetas(nbFaisceau), voiture, track, dijk);
		rclassique = new RadarClassique(buildThetas(nbFaisceau), voiture, track);
	}

	public Commande getCommande() {
		double[] scoresC = rclassique.scores();
		Commande c = null;
		// Beam i owns genome slot 2i for the Dijkstra radar and slot 2i+1 for the classic radar.
		if (scoresC[rclassique.getBestIndex()] < seuil) {
			c = coms.get(rclassique.getBestIndex() * 2 + 1);
		} else {
			rdijk.scores();
			c = coms.get(rdijk.getBestIndex() * 2);
		}
		// Caps the turn's magnitude and restores its sign: a turn of -0.8 with a limit of 0.5
		// becomes -0.5.
		double turnAbs = Math.min(Math.abs(c.getTurn()), voiture.getMaxTurnSansDerapage());
		double acc = c.getAcc();
		// A stopped car always gets full acceleration.
		if (voiture.getVitesse() == 0)
			acc = 1;
		return new Commande(acc, turnAbs * Math.signum(c.getTurn()));
	}

	public String toString() {
		String str = "";
		int cpt = 0;
		for (double d : rdijk.thetas()) {
			str += d + " : " + coms.get(cpt * 2) + "\n";
			cpt++;
		}
		return str;
	}

}
