package li260.algo;

import li260.circuit.Circuit;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;
import li260.voiture.Voiture;

/**
 * Scores a ray by the lowest Dijkstra distance seen along it, negated so that a higher score is
 * better.
 */
public class RadarDijkstra extends RadarClassique{
	private Dijkstra dijk; 
	
	/**
	 * Initialise l'objet Radar
	 * @param thetas : Un tableau de double contenant les angles des différents radars en degrés
	 * @param car : l'objet Voiture qui est simulé
	 * @param track : le circuit sur lequel on simule
	 * @param dijk : le dijkstra du circuit
	 */
	public RadarDijkstra(double[] thetas, Voiture car, Circuit track, Dijkstra dijk) {
		super(thetas, car, track);
		this.dijk = dijk; 
	}

	@Override
	protected double calcScore (double theta){
		Vecteur p = car.getPosition().cloneAsVecteur();
		Vecteur dir = car.getDirection().newVecteurFromRotation(theta);
		int cpt = 0; 
		int cptmin = cpt;
		double d;
		// Reads dist as [row][column] at the car's cell, without a bounds check.
		double dmin = dijk.getDist()[(int) p.getX()][(int) p.getY()]; 
		while (ToolsTerrain.isRunnable(track.getTerrain(p))){
			cpt++;
			p.autoAdd(dir.fact(epsilon)); 
			d = dijk.getDist()[(int) p.getX()][(int) p.getY()];

			// Gestion particulière des arrivées : si on entre dans la gate dans le mauvais sens, on augmente artificiellement le dmin
			if (track.getTerrain(p) == Terrain.EndLine && dir.scal(track.getDirectionArrivee()) <= 0){
				dmin = Double.MAX_VALUE; 
				cptmin = cpt; 							     
				break;
			}
			if (d < dmin){
				dmin = d;
				cptmin = cpt; 
			}
		}
		// Pixel distance covers the whole ray, not only the part up to the best cell.
		super.distancesInPixels[current_index] = cpt*super.epsilon; 
		return -dmin;
	}

}
