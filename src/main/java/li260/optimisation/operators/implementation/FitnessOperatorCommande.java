package li260.optimisation.operators.implementation;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;
import li260.optimisation.Genome;
import li260.optimisation.operators.FitnessOperator;
import li260.simulation.EtatSimulation;
import li260.simulation.Simulation;
import li260.strategy.StrategyBiRadar;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.VoitureFactory;

/**
 * Scores a command genome by running it through a bi-radar strategy on a new car. Higher scores
 * are better: successes score minus their step count, failures a large penalty.
 */
public class FitnessOperatorCommande implements FitnessOperator<Commande> {

	private VoitureFactory vFac;
	private Circuit track;
	private Dijkstra dijk;
	private int nbFaisceau;
	private double seuil;

	public FitnessOperatorCommande(VoitureFactory vFac, Circuit track, Dijkstra dijk, int nbFaisceau, double seuil) {
		this.vFac = vFac;
		this.track = track;
		this.dijk = dijk;
		this.nbFaisceau = nbFaisceau;
		this.seuil = seuil;
	}

	@Override
	public double fit(Genome<Commande> genome) {

		// A new car per call keeps each evaluation free of the previous run's final state.
		Voiture v = vFac.build();

		StrategyBiRadar strategy = new StrategyBiRadar(nbFaisceau, track, v, dijk, genome, seuil);
		Simulation simu = new Simulation(track, v, strategy);
		// The cap of 5000 iterations bounds the time spent on a genome whose car never finishes.
		simu.setNMax(5000);
		try {
			simu.play();
		} catch (VoitureException e) {
			e.printStackTrace();
		}
		EtatSimulation state = simu.getState();
		// A finish in 800 steps gives -800, which beats a finish in 900 steps (-900).
		double score = -simu.getIteration();
		System.out.print(score);

		if (state != EtatSimulation.Succes) {
			// penalite d'echec, affinee par la distance dijkstra atteinte
			score = -100000;
			// Any failure resets to -100000, minus the Dijkstra value found around the final
			// position, so failed genomes are still ordered by where the car stopped.
			score -= ToolsTerrain.lookForBestDijkAround(dijk, v.getPosition());
		}
		System.out.println(score);
		return score;
	}
}
