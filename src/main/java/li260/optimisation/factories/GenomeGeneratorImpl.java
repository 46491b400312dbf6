/*
 * Produces point genomes by adding random vectors of scale sigma to an initial trajectory.
 */
package li260.optimisation.factories;

import java.util.ArrayList;

import li260.geometry.Vecteur;
import li260.optimisation.Genome;

public class GenomeGeneratorImpl implements GenomeGenerator<Vecteur>{
	
	private ArrayList<Vecteur> trajInit;
	private double sigma;
	/**
	 * first is static, so only the very first build in the program, on any instance, returns plain
	 * clones of trajInit; every later build adds noise.
	 */
	private static boolean first = true;
	
	public GenomeGeneratorImpl(ArrayList<Vecteur> trajInit, double sigma){
		
		this.trajInit = trajInit;
		this.sigma = sigma;
	}

	@Override
	public Genome<Vecteur> build() {
		
		Genome<Vecteur> genome = new Genome<Vecteur>();
		
		if(first){
			
			for(Vecteur v : trajInit){
				
				genome.add(v.cloneAsVecteur());
			}
			
			first = false;
			
			return genome;
		}

		for(Vecteur v : trajInit){
			genome.add(v.add(Vecteur.randVect(sigma)));
		}
		return genome;
	}
}
