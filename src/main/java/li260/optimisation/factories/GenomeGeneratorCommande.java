/*
 * Builds genomes of driving commands. The first build call turns the angles in theta into a base
 * genome, dividing each by the car's braquage and repeating each command twice. Every later call
 * returns a mutated copy of the first size genes of that base.
 */
package li260.optimisation.factories;

import java.util.Random;

import li260.optimisation.Genome;
import li260.optimisation.operators.implementation.MutationOperatorCommande;
import li260.voiture.Commande;
import li260.voiture.ToolsCommande;
import li260.voiture.Voiture;

public class GenomeGeneratorCommande implements GenomeGenerator<Commande> {
	
	private double[] theta;
	private Voiture v;
	private int size;
	private static Random r = new Random();
	private boolean first;
	private Genome<Commande> genomeBase;
	private MutationOperatorCommande mute;
	
	public GenomeGeneratorCommande(double sigma, double[] theta, Voiture v, int size){
		this.theta = theta;
		this.v = v;
		this.size = size;
		this.mute = new MutationOperatorCommande(1, sigma);
		this.first = true;
	}

	@Override
	public Genome<Commande> build() {
		// first starts true, so genomeBase is filled before any later call reads it.
		if(first){
			
			genomeBase = new Genome<Commande>();
			
			// theta[0] is not converted: two straight full-acceleration commands take its place.
			genomeBase.add(new Commande(1, 0));
			genomeBase.add(new Commande(1, 0));
			
			System.out.println(theta[0] + " " + new Commande(1, 0));
			
			for(int i = 1 ; i < theta.length ; i++){
				
				// For example, theta of length 3 yields a base of 2 + 2·2 = 6 genes.
				genomeBase.add(ToolsCommande.normalize(new Commande(1, theta[i]/v.getBraquage())));
				genomeBase.add(ToolsCommande.normalize(new Commande(1, theta[i]/v.getBraquage())));
				
				System.out.println(theta[i] + " " + ToolsCommande.normalize(new Commande(1, theta[i]/v.getBraquage())));
				
			}
			
			first = false;
			
			return genomeBase;
		}
		
		Genome<Commande> genome = new Genome<Commande>();
		
		// With rate 1, every gene is perturbed because nextDouble is always below 1. size must not
		// exceed the base length, or get(i) throws.
		for(int i = 0 ; i < size ; i++){
				
			genome.add(mute.mute(genomeBase.get(i)));
		}
		
		return genome;
	}	
}
