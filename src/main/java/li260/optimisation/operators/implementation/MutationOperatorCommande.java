package li260.optimisation.operators.implementation;

import java.util.Random;

import li260.optimisation.operators.MutationOperator;
import li260.voiture.Commande;
import li260.voiture.ToolsCommande;

/**
 * Perturbs a command's acceleration and turn with Gaussian noise of standard deviation sigma, with
 * probability rate, then normalizes the result.
 */
public class MutationOperatorCommande implements MutationOperator<Commande>{
	
	private double rate;
	private static Random r = new Random();
	
	private double sigma;
	
	public MutationOperatorCommande(double rate, double sigma){
		
		this.rate = rate;
		this.sigma = sigma;
	}
	
	@Override
	public Commande mute(Commande g) {
		
		if (r.nextDouble() < rate) {
			
			Commande c = new Commande(g.getAcc() + r.nextGaussian() * sigma, g.getTurn() + r.nextGaussian() * sigma);
			
			return ToolsCommande.normalize(c);
		}
		
		// An unmutated gene is returned as the same object, so several genomes may share it.
		return g;
	}

}
