package li260.algo.factory;

import li260.algo.Dijkstra;
import li260.tools.ToolsFile;

public class DijkstraSaverToFile {
	private String filename;
	private Dijkstra dijk;
	
	public DijkstraSaverToFile (Dijkstra dijk, String filename){
		this.filename = filename; 
		this.dijk = dijk;
	}
	
	/**
	 * Sauvegarde le Dijkstra dans un fichier avec le chemin donné
	 */
	public void save(){
		// Only the distance array is written. This is what DijkstraFactoryFromFile reads back.
		ToolsFile.saveObject(filename, dijk.getDist());
		System.out.println("Dijkstra saved...");
	}
}
