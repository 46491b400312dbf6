package li260.optimisation.operators.implementation;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;
import li260.optimisation.Genome;
import li260.optimisation.operators.FitnessOperator;
import li260.simulation.EtatSimulation;
import li260.simulation.Simulation;
import li260.strategy.StrategyListePoints;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.VoitureFactory;

/**
 * Scores a point-list genome by replaying it with StrategyListePoints on a new car, using the
 * shared track and Dijkstra data.
 */
public class FitnessOperatorImpl implements FitnessOperator<Vecteur> {

	private VoitureFactory vFac;
	private Circuit track;
	private Dijkstra dijk;

	public FitnessOperatorImpl(VoitureFactory vFac, Circuit track, Dijkstra dijk) {
		this.vFac = vFac;
		this.track = track;
		this.dijk = dijk;
	}

	@Override
	public double fit(Genome<Vecteur> genome) {

		Voiture v = vFac.build();// nouvelle voiture à chaque fois

		StrategyListePoints sLP = new StrategyListePoints(genome, v, track, dijk);

		Simulation simu = new Simulation(track, v, sLP);
		// The 5000-iteration cap stops a genome whose car never reaches the end from running
		// without limit.
		simu.setNMax(5000);
		try {
			simu.play();
		} catch (VoitureException e) {
			// An exception only ends play early; the state checked below then decides the score.
			e.printStackTrace();
		}
		EtatSimulation state = simu.getState();
		double score = simu.getIteration();

		if (state != EtatSimulation.Succes) {
			// Il faut donner un genre de gradient de fitness (lié à
			// la distance avec dijkstra)
			return -9.9999E09 - ToolsTerrain.lookForBestDijkAround(dijk, v.getPosition());
		}
		// A success returns minus the step count, so 1200 steps gives -1200. Failures start from
		// -9.9999E09 and vary with the Dijkstra value near the stopping point.
		return -score;
	}
}
