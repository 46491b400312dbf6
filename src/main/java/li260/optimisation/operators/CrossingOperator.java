package li260.optimisation.operators;

import li260.optimisation.Genome;

/**
 * Builds a child genome from two parents.
 */
public interface CrossingOperator<Gene> {

	// generer un genome cree à partir de deux autres
	Genome<Gene> cross(Genome<Gene> parent1, Genome<Gene> parent2);
}
