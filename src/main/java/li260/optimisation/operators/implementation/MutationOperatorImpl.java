package li260.optimisation.operators.implementation;

import java.util.Random;

import li260.geometry.Vecteur;
import li260.optimisation.operators.MutationOperator;

/**
 * Moves a point by Gaussian noise of standard deviation sigma on each axis, with probability rate;
 * no bounds are applied.
 */
public class MutationOperatorImpl implements MutationOperator<Vecteur>{
	
	private double rate;
	private static Random r = new Random();
	
	private double sigma;
	
	public MutationOperatorImpl(double rate, double sigma){
		
		this.rate = rate;
		this.sigma = sigma;
	}
	
	@Override
	public Vecteur mute(Vecteur g) {
		
		if (r.nextDouble() < rate) {
			return new Vecteur(g.getX() + r.nextGaussian() * sigma, g.getY() + r.nextGaussian() * sigma);
		}
		
		// When the draw fails, the same Vecteur instance is returned, not a copy.
		return g;
	}
}
