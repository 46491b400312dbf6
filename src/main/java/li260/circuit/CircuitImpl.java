/*
 * Holds a track as a terrain matrix indexed [row][column], along with its start point and its
 * start and finish directions. Cells are read by int indices or by a Vecteur whose x is the row
 * and y the column, both truncated.
 */
package li260.circuit;

import java.util.ArrayList;

import li260.geometry.Vecteur;

/**
 * Circuit stocké dans une matrice [ligne][colonne]
 */
public class CircuitImpl implements Circuit {
	private Terrain[][] track;
	private Vecteur depart;
	private Vecteur dirDepart;
	private Vecteur dirArrivee;

	public CircuitImpl(Terrain[][] track, Vecteur depart, Vecteur dirDepart, Vecteur dirArrivee) {
		this.track = track;
		this.depart = depart;
		this.dirDepart = dirDepart;
		this.dirArrivee = dirArrivee;
	}

	@Override
	public Terrain getTerrain(int i, int j) {
		return track[i][j];
	}

	@Override
	public Terrain getTerrain(Vecteur v) {
		return getTerrain((int) v.getX(), (int) v.getY());
	}

	@Override
	public Vecteur getPointDepart() {
		return depart;
	}

	@Override
	public Vecteur getDirectionDepart() {
		return dirDepart;
	}

	@Override
	public Vecteur getDirectionArrivee() {
		return dirArrivee;
	}

	@Override
	public int getWidth() {
		// Width is taken from row 0, so the matrix must be rectangular and non-empty.
		return track[0].length;
	}

	@Override
	public int getHeight() {
		return track.length;
	}

	@Override
	public ArrayList<Vecteur> getArrivees() {
		ArrayList<Vecteur> arrivees = new ArrayList<Vecteur>();
		for (int i = 0; i < getHeight(); i++) {
			for (int j = 0; j < getWidth(); j++) {
				// Scans the cells row by row, so the finish cells come out sorted by row and then
				// column; the list is rebuilt on each call.
				if (getTerrain(i, j) == Terrain.EndLine)
					arrivees.add(new Vecteur(i, j));
			}
		}
		return arrivees;
	}

	@Override
	public Terrain[][] getMatrix() {
		// Returns the live matrix, so writing to it changes this circuit.
		return track;
	}
}
