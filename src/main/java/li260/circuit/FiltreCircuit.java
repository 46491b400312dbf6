package li260.circuit;

/**
 * Permet d'appliquer des filtres aux circuits
 *
 */
public class FiltreCircuit {
	/**
	 * Empêche des arrivées trop peu larges vis-à-vis de la taille d'une voiture
	 * Ne fonctionne que si la route fait au moins deux pixels
	 * @param circ
	 */
	public static void filtreSafe(Terrain[][] circ){
		// Skips a two-cell margin. Any runnable cell whose upper and lower neighbours are both not
		// runnable becomes Herbe. Changes are made in place, so a change in row i affects the
		// check on row i+1.
		for (int i = 2; i < circ.length-2; i++){
			for (int j = 2; j < circ[0].length-2; j++){
				if (ToolsTerrain.isRunnable(circ[i][j])
						&& (!ToolsTerrain.isRunnable(circ[i-1][j]) && !ToolsTerrain.isRunnable(circ[i+1][j])) 
				 ){ 
					circ[i][j] = Terrain.Herbe;
				}
			}
		}
	}
}
