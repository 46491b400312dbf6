package li260.circuit;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Enregistre un circuit dans un fichier. 
 * Le fichier de destination contient :
 * -width : un int égal à la largeur matricielle du circuit
 * -height : un int égal à la hauteur matricielle du circuit
 * -terrains : un caractère par terrain, une ligne de la matrice par ligne du fichier
 * 
 * Le caractere retour à la ligne \n doit séparer les lignes ! 
 *
 */
public class CircuitSaver {
	private String filename; // le chemin du fichier où le circuit sera sauvé

	/**
	 * Constructeur de CircuitSaver
	 * @param filename = le chemin du circuit qui va être sauvegardé
	 */
	public CircuitSaver(String filename){
		this.filename = filename;
	}
	
	/**
	 * Save the file
	 */
	public void save(Circuit c){
		// FileWriter replaces any existing file at this path.
		try (FileWriter fr = new FileWriter(new File(filename))) {
			fr.write(Integer.valueOf(c.getWidth()).toString());
			fr.write("\n");
			fr.write(Integer.valueOf(c.getHeight()).toString());
			fr.write("\n");
			// i walks rows (height) and j walks columns (width), one file line per row.
			for (int i = 0; i < c.getHeight(); i++){
				for (int j = 0; j < c.getWidth(); j++){
					fr.write(ToolsTerrain.charFromTerrain(c.getTerrain(i, j)));
				}
				fr.write("\n");
			}
		} catch (IOException e){
			System.err.println("Can't open file " + filename+ " for reading... Loading aborted");
		} catch (Exception e){
			System.err.println("Invalid Format : "+ filename+ "... Loading aborted");
		}
	}
}
