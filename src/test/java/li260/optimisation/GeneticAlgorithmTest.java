/*
 * Tests the genetic optimiser on the safe track with two genome kinds, recorded point lists and
 * command lists. The returned genome must score at least as well as the best of the first
 * generation. Also checks the random command generator, and that the fitness drives the car its
 * factory builds.
 */
package li260.optimisation;

import static org.junit.Assert.*;

import java.util.ArrayList;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.geometry.Vecteur;
import li260.optimisation.algo.GeneticAlgorithm;
import li260.optimisation.factories.GenomeGeneratorCommande;
import li260.optimisation.factories.GenomeGeneratorCommandeBis;
import li260.optimisation.factories.GenomeGeneratorImpl;
import li260.optimisation.operators.FitnessOperator;
import li260.optimisation.operators.implementation.CrossingOperatorImpl;
import li260.optimisation.operators.implementation.FitnessOperatorCommande;
import li260.optimisation.operators.implementation.FitnessOperatorImpl;
import li260.optimisation.operators.implementation.MutationOperatorCommande;
import li260.optimisation.operators.implementation.MutationOperatorImpl;
import li260.simulation.Simulation;
import li260.strategy.StrategyBiRadar;
import li260.strategy.StrategyRadarDijkstra;
import li260.strategy.StrategyRecorder;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

import org.junit.BeforeClass;
import org.junit.Test;

public class GeneticAlgorithmTest {
	/**
	 * A small population keeps the runs short; FirstGeneration also uses it to know which fit
	 * calls belong to generation 0.
	 */
	static final int POPULATION = 6;
	static Circuit track;
	static VoitureFactory vFac;
	static Dijkstra dijk;

	@BeforeClass
	public static void setUp() throws Exception {
		track = new CircuitFactoryFromFile("track/1_safe.trk").build();
		vFac = new FerrariFactory(track);
		dijk = new Dijkstra(track);
		// Distances are computed once and shared by all the tests.
		dijk.compute();
	}

	/** keeps the best score of the first generation */
	static class FirstGeneration<Gene> implements FitnessOperator<Gene> {
		FitnessOperator<Gene> fit;
		int calls = 0;
		double best = -Double.MAX_VALUE;

		FirstGeneration(FitnessOperator<Gene> fit) {
			this.fit = fit;
		}

		public double fit(Genome<Gene> genome) {
			double score = fit.fit(genome);
			// The first POPULATION calls are exactly the initial population's scores, because
			// optimize scores each genome once, when it is created.
			if (calls++ < POPULATION)
				best = Math.max(best, score);
			return score;
		}
	}

	@Test
	public void pointListOptimisationKeepsTheBest() throws Exception {
		Voiture v = vFac.build();
		// Records a StrategyRadarDijkstra race to get the point list that seeds the genomes.
		StrategyRecorder sR = new StrategyRecorder(new StrategyRadarDijkstra(v, track, dijk), v, 4);
		new Simulation(track, v, sR).play();
		ArrayList<Vecteur> liste = sR.getListeComm();

		FirstGeneration<Vecteur> fit = new FirstGeneration<>(new FitnessOperatorImpl(vFac, track, dijk));
		GeneticAlgorithm<Vecteur> ga = new GeneticAlgorithm<Vecteur>(POPULATION, new GenomeGeneratorImpl(liste, 4.),
				new MutationOperatorImpl(0.15, 2.), new CrossingOperatorImpl<Vecteur>(), fit);
		Genome<Vecteur> best = ga.optimize(3);
		// The optimised genome must keep the seed list's length.
		assertEquals(liste.size(), best.size());
		// Rescores with the unwrapped fitness. The best individual survives every truncation, so
		// with a fitness that repeats its scores the result cannot fall below the first
		// generation's best.
		assertTrue(fit.fit.fit(best) >= fit.best);

		// the fitness drives the car that its factory builds: a slower one scores lower
		Genome<Vecteur> g = new Genome<Vecteur>();
		g.addAll(liste);
		// The same parameters as the Ferrari, except that vmax is halved from 0.9 to 0.45.
		VoitureFactory slow = () -> new Voiture(0.45, 0.005, 0.01, 0.01, 0.5, 0.8, 0.1, track.getPointDepart(),
				track.getDirectionDepart());
		// The same genome under two factories: the slower car must score strictly lower.
		assertTrue(new FitnessOperatorImpl(slow, track, dijk).fit(g) < new FitnessOperatorImpl(vFac, track, dijk).fit(g));
	}

	@Test
	public void randomCommandGenomesTurnBothWaysWithinLimits() {
		boolean left = false, right = false;
		// All 200 random commands must lie within [-1, 1], and together they must include both
		// turn signs.
		for (Commande c : new GenomeGeneratorCommandeBis(200).build()) {
			assertTrue(Math.abs(c.getAcc()) <= 1 && Math.abs(c.getTurn()) <= 1);
			left |= c.getTurn() < 0;
			right |= c.getTurn() > 0;
		}
		assertTrue(left && right);
	}

	@Test
	public void commandTableOptimisationKeepsTheBest() {
		// Fitness on command genomes, wrapped the same way as above.
		FirstGeneration<Commande> fit = new FirstGeneration<>(new FitnessOperatorCommande(vFac, track, dijk, 5, 0.));
		GeneticAlgorithm<Commande> ga = new GeneticAlgorithm<Commande>(POPULATION,
				new GenomeGeneratorCommande(0.5, StrategyBiRadar.buildThetas(5), vFac.build(), 22),
				new MutationOperatorCommande(0.1, 0.2), new CrossingOperatorImpl<Commande>(), fit);
		Genome<Commande> best = ga.optimize(3);
		// One-point crossing gives each child its second parent's length, so the 22 commands are
		// kept.
		assertEquals(22, best.size());
		assertTrue(fit.fit.fit(best) >= fit.best);
	}
}
