package li260.optimisation.operators;

/**
 * Returns a mutated copy of a gene, or the gene itself.
 */
public interface MutationOperator<Gene> {

	// generer un gene muté depuis le precedent
	Gene mute(Gene g);
}
