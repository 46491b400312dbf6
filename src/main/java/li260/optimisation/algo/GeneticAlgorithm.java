/*
 * Runs a generational search. The initial population comes from the generator. Each later
 * generation cuts the sorted population down to its best part and refills it with children that
 * are crossed and then mutated. Fitness is computed once per individual, when the Individu is
 * constructed.
 */
package li260.optimisation.algo;

import java.util.ArrayList;
import java.util.Random;

import li260.optimisation.Genome;
import li260.optimisation.factories.GenomeGenerator;
import li260.optimisation.operators.CrossingOperator;
import li260.optimisation.operators.FitnessOperator;
import li260.optimisation.operators.MutationOperator;

/**
 * Algorithme génétique : à chaque génération, la meilleure moitié de la population est gardée et
 * le reste est remplacé par des enfants mutés de deux de ces parents.
 */
public class GeneticAlgorithm<Gene> {
	/**
	 * Shared generator used to pick parents.
	 */
	private static Random r = new Random();
	private int populationSize;
	private GenomeGenerator<Gene> generator;
	private MutationOperator<Gene> mutation;
	private CrossingOperator<Gene> crossing;
	private FitnessOperator<Gene> fitness;

	public GeneticAlgorithm(int populationSize, GenomeGenerator<Gene> generator, MutationOperator<Gene> mutation,
			CrossingOperator<Gene> crossing, FitnessOperator<Gene> fitness) {
		this.populationSize = populationSize;
		this.generator = generator;
		this.mutation = mutation;
		this.crossing = crossing;
		this.fitness = fitness;
	}

	/** un génome et son score, calculé une seule fois */
	private class Individu {
		private Genome<Gene> genome;
		private double score;

		private Individu(Genome<Gene> genome) {
			this.genome = genome;
			// Because scoring happens here, each genome is evaluated exactly once, when it joins
			// the population.
			this.score = fitness.fit(genome);
		}
	}

	/**
	 * @return le meilleur génome trouvé en nGeneration générations
	 */
	public Genome<Gene> optimize(int nGeneration) {
		ArrayList<Individu> population = new ArrayList<Individu>();
		for (int i = 0; i < populationSize; i++)
			population.add(new Individu(generator.build()));

		for (int g = 0; g < nGeneration; g++) {
			// Generation 0 only sorts and reports the built population, so optimize(1) returns the
			// best generated genome.
			if (g > 0) {
				// Keeps at least one parent. With populationSize 6, the 3 best survive and 3
				// children are added. With 1, the single individual is kept and nothing is added.
				int nParents = Math.max(1, populationSize / 2);
				// Relies on the list being sorted best first by the previous generation.
				while (population.size() > nParents)
					population.remove(population.size() - 1);
				while (population.size() < populationSize) {
					// Both parents are drawn uniformly from the survivors, so the same one may be
					// drawn twice.
					Genome<Gene> child = crossing.cross(population.get(r.nextInt(nParents)).genome,
							population.get(r.nextInt(nParents)).genome);
					// les gènes sont remplacés, jamais modifiés
					for (int i = 0; i < child.size(); i++)
						child.set(i, mutation.mute(child.get(i)));
					population.add(new Individu(child));
				}
			}
			// Sorts by descending score, so index 0 is the best; List.sort is stable, so tied
			// individuals keep their order.
			population.sort((a, b) -> Double.compare(b.score, a.score));
			System.out.println("Generation " + g + " : best " + population.get(0).score);
		}
		// With nGeneration 0 the population is never sorted and the first built genome is
		// returned; with populationSize 0, get(0) throws.
		return population.get(0).genome;
	}
}
