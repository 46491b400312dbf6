/*
 * Orders grid cells by their entry in the dist table, so a priority queue built with it hands out
 * the cell with the smallest distance first.
 */
package li260.algo.tools;

import java.io.Serializable;
import java.util.Comparator;

import li260.geometry.Vecteur;

/**
 * Range les cases par distance croissante dans dist[x][y] : la file de Dijkstra sort la plus proche.
 */
public class ComparatorDijk implements Comparator<Vecteur>, Serializable {
	private double[][] dist;

	public ComparatorDijk(double[][] dist) {
		this.dist = dist;
	}

	@Override
	public int compare(Vecteur a, Vecteur b) {
		// Coordinates are truncated to int, so x picks the row and y the column of dist.
		return Double.compare(dist[(int) a.getX()][(int) a.getY()], dist[(int) b.getX()][(int) b.getY()]);
	}
}
