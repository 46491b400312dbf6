/*
 * Produces genomes of size random commands, independent of track or car, keeping no state between
 * calls.
 */
package li260.optimisation.factories;

import java.util.Random;

import li260.optimisation.Genome;
import li260.voiture.Commande;

public class GenomeGeneratorCommandeBis implements GenomeGenerator<Commande> {

	private double sigma;
	private int size;
	private static Random r = new Random();

	public GenomeGeneratorCommandeBis(int size) {
		this.size = size;
	}

	@Override
	public Genome<Commande> build() {

		Genome<Commande> g = new Genome<Commande>();

		// A size of 0 yields an empty genome.
		for (int i = 0; i < size; i++) {

			// Acceleration and turn are both drawn in [-1, 1).
			g.add(new Commande(r.nextDouble() * 2 - 1, r.nextDouble() * 2 - 1));
		}

		return g;
	}
}
