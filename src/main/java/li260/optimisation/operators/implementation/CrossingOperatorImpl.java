/*
 * Builds a new child list from two parents without changing either of them; the child holds the
 * same gene objects, not copies.
 */
package li260.optimisation.operators.implementation;

import java.util.Random;

import li260.optimisation.Genome;
import li260.optimisation.operators.CrossingOperator;

/**
 * Croisement en un point : le début de parent1 puis la suite de parent2
 */
public class CrossingOperatorImpl<Gene> implements CrossingOperator<Gene> {
	private static Random r = new Random();

	@Override
	public Genome<Gene> cross(Genome<Gene> parent1, Genome<Gene> parent2) {
		// cut runs from 0 to the shorter length, inclusive. A cut of 0 copies all of parent2. In
		// every case the child has parent2's length, since it takes cut genes plus parent2's
		// remaining size minus cut.
		int cut = r.nextInt(Math.min(parent1.size(), parent2.size()) + 1);
		Genome<Gene> child = new Genome<Gene>();
		child.addAll(parent1.subList(0, cut));
		child.addAll(parent2.subList(cut, parent2.size()));
		return child;
	}
}
