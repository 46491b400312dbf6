package li260.algo;

/**
 * Every array here is indexed like thetas(), with one entry per ray.
 */
public interface Radar { 

 public double[] scores(); 
	public double[] distancesInPixels(); // utiliser pour le Dijkstra qui a besoin des distances en pixels, et car dans RadarDijkstra
	// le score joue aves les distances. Et les distances minimales en cm n'ont pas beaucoup de sens... 
	public int getBestIndex(); 
	public double[] thetas(); 
}
