/*
 * Steers with a classic radar over five fixed beams, each matched by index to a command in allCom.
 * Below speed 0.05 it simply goes straight at full throttle.
 */
package li260.strategy;

import li260.algo.RadarClassique;
import li260.circuit.Circuit;
import li260.voiture.Commande;
import li260.voiture.Voiture;

public class StrategyRadar implements Strategy {

	private RadarClassique radar;
	private Voiture car;
	private double[] thetas = { 0, -Math.PI / 3, -Math.PI / 4, Math.PI / 3, Math.PI / 4 };
	private Commande[] allCom = { new Commande(1, 0), new Commande(0.5, -1), new Commande(1, -0.5),
			new Commande(0.5, 1), new Commande(1, 0.5) };

	public StrategyRadar(Voiture car, Circuit track) {
		this.car = car;
		radar = new RadarClassique(thetas, car, track);
	}

	public Commande getCommande() {
		if (car.getVitesse() < 0.05)
			return new Commande(1, 0);
		radar.scores();
		Commande c = allCom[radar.getBestIndex()].cloneAsCommande();
		// Keeps the command's turn sign but caps its magnitude at the no-skid limit.
		double turnAbs = Math.min(Math.abs(c.getTurn()), car.getMaxTurnSansDerapage());
		return new Commande(c.getAcc(), turnAbs * Math.signum(c.getTurn()));
	}
}
