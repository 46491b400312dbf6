package li260.optimisation.operators;

import li260.optimisation.Genome;

/**
 * Scores a genome. A higher score is better.
 */
public interface FitnessOperator<Gene> {

	// evaluer un genome : score
	double fit(Genome<Gene> genome);
}
