package li260.optimisation.factories;

import li260.optimisation.Genome;

/**
 * This is the source of the initial genomes for the optimisation.
 */
public interface GenomeGenerator<Gene> {
	// creer un genome
	Genome<Gene> build();
}
