/*
 * Loads a saved distance grid from a file and wraps it in an already-computed Dijkstra.
 */
package li260.algo.factory;

import li260.algo.Dijkstra;
import li260.tools.ToolsFile;

public class DijkstraFactoryFromFile {
	private String fileTrackDijk;
	
	public DijkstraFactoryFromFile(String fileTrackDijk){
		this.fileTrackDijk = fileTrackDijk;
	}
	
	public Dijkstra build(){
		double[][] dist = (double[][]) ToolsFile.readObject(fileTrackDijk);
		Dijkstra d = null;
		// A null read gives a null result, not a Dijkstra.
		if (dist != null){
			d = new Dijkstra(dist);
		}
		return d;
	}
}
