package li260.algo;

import li260.circuit.Circuit;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;
import li260.voiture.Voiture;

public class RadarClassique implements Radar{
	/**
	 * Step length per iteration, as a multiple of the car's direction vector.
	 */
	protected static double epsilon = 0.1; // Précision des distances
	protected Voiture car; 
	protected Circuit track; 
	protected double[] thetas; // Valeur en degré des angles des radars
	protected double[] scores; // Tableau stockant les distances à la piste des radars, rangés dans le même ordre
	// que thetas
	protected double[] distancesInPixels; 
	protected int current_index; 
	protected int bestIndex; // Index du meilleur score
	/**
	 * A ray stops at cpt 1001, which gives a score of 1001*0.1 = 100.1.
	 */
	private static int _CPT_MAX = 1000; // valeur max du compteur : permet d'éviter les boucles infinies en cas de bug stupide
	/**
	 * Initialisation de l'objet Radar
	 * @param thetas : Un tableau de double contenant les angles des différents radars en degrés
	 * @param car : La voiture dont on simule les radars à partir de sa position
	 * @param track : Le circuit sur lequel on simule
	 */
	public RadarClassique(double[] thetas, Voiture car, Circuit track){
		this.thetas = thetas;
		this.car = car;
		this.track = track;
		bestIndex = 0;
		// Allocated once and overwritten by each scores() call.
		distancesInPixels = new double[thetas.length]; 
	}

	/* (non-Javadoc)
	 * @see li260.algo.Radar#scores()
	 */
	@Override
	public double[] scores(){
		// A fresh array on every call, so arrays returned earlier keep their values.
		scores = new double[thetas.length];
		bestIndex = 0;
		current_index = 0;
		while (current_index < thetas.length){
			scores[current_index] = calcScore(thetas[current_index]);
			// The strict > keeps the first of several equal scores.
			if (scores[current_index] > scores[bestIndex])
				bestIndex = current_index;
			current_index++;
		}
		return scores;
	}

	/**
	 * Calcule la distance d'un unique radar
	 * @param theta : l'angle du radars, en degrés
	 * @return le score du radar
	 */
	protected double calcScore (double theta){
		Vecteur p = car.getPosition().cloneAsVecteur();
		Vecteur dir = car.getDirection().newVecteurFromRotation(theta);
		int cpt = 0;
		while (ToolsTerrain.isRunnable(track.getTerrain(p))){ // Tant qu'on peut continuer à avancer dans la direction theta
			cpt++;
			p.autoAdd(dir.fact(epsilon)); 
			if (cpt > _CPT_MAX){
				break;
			}
			if (track.getTerrain(p) == Terrain.EndLine){
				// arrivée ! 
				cpt = Integer.MAX_VALUE;
				break;
			}
		}		
		// Uses current_index as set by scores(). Any other caller writes to whatever index was
		// left there.
		distancesInPixels[current_index] = cpt*epsilon;
		return cpt*epsilon;
	}
	/* (non-Javadoc)
	 * @see li260.algo.Radar#distancesInPixels()
	 */
	@Override
	public double[] distancesInPixels(){
		// Celle-ci est pour le moment sensé fonctionner en couplage fort avec l'appel de scores() !
		return distancesInPixels;
	}
	/* (non-Javadoc)
	 * @see li260.algo.Radar#thetas()
	 */
	@Override
	public double[] thetas(){
		return thetas;
	}
	/* (non-Javadoc)
	 * @see li260.algo.Radar#getBestIndex()
	 */
	@Override
	public int getBestIndex(){
		return bestIndex;
	}
}
