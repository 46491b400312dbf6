package li260.circuit.factory;

import java.util.Random;

import li260.circuit.Circuit;
import li260.circuit.CircuitImpl;
import li260.circuit.Terrain;
import li260.geometry.Vecteur;

/**
 * Usine de construction de circuits via Algo
 */
public class CircuitFactoryFromAlgo implements CircuitFactory{

	private int sizeX;
	private int sizeY;
	private int bordure;
	private Vecteur depart;
	private Vecteur dirDepart = new Vecteur(0,1);
	private Vecteur dirArrivee = new Vecteur(0,1);

	/** Préparation de la construction*/
	public CircuitFactoryFromAlgo(int sizeX, int sizeY, int bordure ){
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.bordure = bordure;
	}

	/**
	 * Génération du circuit
	 */
	@Override
	public Circuit build() {

		Terrain[][] track = new Terrain[sizeX][sizeY];
		// Noise only hits Route cells, so init must come first; filtre then thins the grass pairs
		// that noise laid.
		init(track);

		initDepart(track);

		addNoise(track);

		filtre(track);

		return new CircuitImpl(track, depart, dirDepart, dirArrivee);
	}

	/**
	 * helper - nettoie le terrain
	 */
	private void filtre(Terrain[][] track) {
		// In each noise pair at j and j+1, the cell at j goes back to road, leaving one grass
		// cell.
		for(int i = bordure+1; i < sizeX-bordure; i++){
			for(int j = bordure+1; j < sizeY-bordure; j++){
				if(track[i][j] == Terrain.Herbe && track[i][j-1] == Terrain.Herbe){
					track[i][j-1] = Terrain.Route;
				}
			}
		}
	}

	/**
	 * helper - rajoute du bruit dans le terrain
	 */
	private void addNoise(Terrain[][] track) {
		Random r = new Random();

		for(int i = 0; i < sizeX; i++){
			for(int j = 0; j < sizeY-1; j++){
				// About 5% of road cells turn to grass along with their j+1 neighbour when it is road
				// too, so the start and the finish line stay; j stops at sizeY-2 to keep j+1 in range.
				if(track[i][j] == Terrain.Route && track[i][j+1] == Terrain.Route && r.nextDouble() > 0.95){
					track[i][j] = Terrain.Herbe;
					track[i][j+1] = Terrain.Herbe;
				}
			}
		}
	}

	/**
	 * helper - initialise le point de départ
	 */
	private void initDepart(Terrain[][] track) {
		depart =  new Vecteur(bordure + 10,bordure + 10);
		track[bordure + 10][bordure + 10] = Terrain.StartPoint;
		for(int i = 0; i < 10; i++){
			track[sizeX - bordure-i][sizeY - bordure] = Terrain.EndLine;
		}
	}

	/**
	 * helper - initialise le terrain : herbe dans la bordure, route a l'interieur
	 * 
	 */
	private void init(Terrain[][] track) {


		for(int i = 0; i < sizeX; i++){
			for(int j = 0; j < sizeY; j++){
				// Road spans bordure to size-bordure inclusive: sizeX 100 with bordure 5 gives
				// road for i from 5 to 95.
				if(i < bordure || i > (sizeX-bordure) ){
					track[i][j] = Terrain.Herbe;
				}else if(j < bordure || j > (sizeY-bordure)){
					track[i][j] = Terrain.Herbe;
				}
				else{
					track[i][j] = Terrain.Route;
				}
			}
		}
	}

}
