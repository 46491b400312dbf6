/*
 * Scores five wide beams with a Dijkstra radar and maps the best beam to the command at the same
 * index in allCom. The turn is then capped at the no-skid limit.
 */
package li260.strategy;

import li260.algo.Dijkstra;
import li260.algo.Radar;
import li260.algo.RadarDijkstra;
import li260.circuit.Circuit;
import li260.voiture.Commande;
import li260.voiture.Voiture;

public class StrategyRadarDijkstra implements Strategy {

	private RadarDijkstra radar;
	private Voiture car;
	private Circuit track;
	private Dijkstra dijk;
	private double[] faisceau = { 0, -Math.PI / 2, -Math.PI / 3, Math.PI / 2, Math.PI / 3 };
	private Commande[] allCom = { new Commande(1, 0), new Commande(-0.5, -1), new Commande(0.5, -0.5),
			new Commande(-0.5, 1), new Commande(0.5, 0.5) };

	public StrategyRadarDijkstra(Voiture car, Circuit track, Dijkstra dijk) {
		super();
		this.car = car;
		this.track = track;
		this.dijk = dijk;
		this.radar = new RadarDijkstra(faisceau, car, track, dijk);
	}

	public Radar getRadar() {
		return radar;
	}

	public Commande getCommande() {
		// Near standstill, it accelerates straight ahead.
		if (car.getVitesse() < 0.05)
			return new Commande(1, 0);
		radar.scores();
		Commande c = allCom[radar.getBestIndex()].cloneAsCommande();
		double turnAbs = Math.min(Math.abs(c.getTurn()), car.getMaxTurnSansDerapage());
		double acc = c.getAcc();
		// Above speed 0.1, acceleration drops to 0, so the car coasts. Between 0.05 and 0.1, the
		// chosen command's acc applies, which may be -0.5.
		if (car.getVitesse() > 0.1)
			acc = 0;
		return new Commande(acc, turnAbs * Math.signum(c.getTurn()));
	}

}
