package li260.circuit;

import li260.geometry.Vecteur;

/**
 * Le but de cette classe est de tester une version modifiée du circuit
 *
 */
public class CircuitImpl2 extends CircuitImpl {

	public CircuitImpl2(Terrain[][] track, Vecteur depart,
			Vecteur dirDepart, Vecteur dirArrivee) {
		super(track, depart, dirDepart, dirArrivee);
	}
	
    @Override
	public Terrain getTerrain(int i, int j) {
    	// Rows 301-599 and columns 551-599 always read as Route, whatever the matrix holds.
    	if (j>550 && j<600 && i>300 && i <600)
    		return Terrain.Route;
    	else
    		return super.getTerrain(i, j);
    }
    
    @Override
	public Terrain getTerrain(Vecteur v){
        // Goes through the int version so that the override also covers Vecteur lookups.
        return getTerrain((int) v.getX(), (int) v.getY());
    }

}
