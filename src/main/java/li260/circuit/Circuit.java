package li260.circuit;

import java.util.ArrayList;

import li260.geometry.Vecteur;

/**
 * Interface pour l'accés aux données statiques d'un circuit
 *
 */
public interface Circuit {

	/**
	 * @param i
	 * @param j
	 * @return le Terrain partir de sa position dans un tableau 2D
	 */
	public abstract Terrain getTerrain(int i, int j);

	/**
	 * @param v
	 * @return le Terrain à partir d'un Vecteur 2D
	 */
	public abstract Terrain getTerrain(Vecteur v);

	/**
	 * /!\ peut-être un point commun avec isArrivee() si un point où la ligne 
	 * de départ est autant verticale qu'elle est horizontale
	 * @return le point de départ d'une voiture
	 */
	public abstract Vecteur getPointDepart();

	public abstract Vecteur getDirectionDepart();

	/**
	 * Dijkstra and RadarDijkstra take dot products with this to tell which way a step crosses the
	 * finish line.
	 */
	public abstract Vecteur getDirectionArrivee();

	public abstract int getWidth();

	public abstract int getHeight();

	/**
	 * Cells where Dijkstra starts at distance 0. X is used as the row and Y as the column.
	 */
	public abstract ArrayList<Vecteur> getArrivees();
	
	public abstract Terrain[][] getMatrix();

}
