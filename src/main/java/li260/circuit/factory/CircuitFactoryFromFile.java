/*
 * Reads a text track into a Terrain grid: two lines give the width and the height, then each line
 * must have exactly width characters, each mapped to a Terrain by ToolsTerrain. The cell with
 * StartPoint becomes the start, and the grid goes into a CircuitImpl with fixed directions. Any
 * parse or size error prints a message and makes build return null.
 */
package li260.circuit.factory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

import li260.circuit.Circuit;
import li260.circuit.CircuitImpl;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;

/**
 * Usine de construction de circuits via Fichier texte
 */
public class CircuitFactoryFromFile implements CircuitFactory{

	private InputStream file;
	/**
	 * Stays (-1,-1) when no StartPoint character is read; with several, the last one read wins.
	 */
	private Vecteur depart = new Vecteur(-1,-1);
	private Vecteur dirDepart = new Vecteur(0,1);
	private Vecteur dirArrivee = new Vecteur(0,1);

	public CircuitFactoryFromFile(String filename) throws FileNotFoundException{
		this.file = new FileInputStream(filename);
	}
	
	/** Préparation de la construction*/
	public CircuitFactoryFromFile(InputStream file){
		this.file = file;
	}

	/**
	 * Génération du circuit
	 */
	@Override
	public Circuit build() {

		try(InputStreamReader fr = new InputStreamReader(this.file)){
			BufferedReader in = new BufferedReader(fr);

			int measureX;
			int measureY;
			int cptLines=0;
			String buf;

			buf = in.readLine();
			measureX = Integer.parseInt(buf);
			buf = in.readLine();
			measureY = Integer.parseInt(buf);
			// Rows follow line order and columns follow characters, so a width of 3 and a height
			// of 2 give track[2][3].
			Terrain[][] track = new Terrain[measureY][measureX];

			while ((buf = in.readLine())!=null){
				if(buf.length()!=measureX){
					throw new Exception("nb de lignes incohérent...");
				}else{
					for(int i=0; i<buf.length(); i++){
						track[cptLines][i] = ToolsTerrain.terrainFromChar(buf.charAt(i));
						if(track[cptLines][i]==Terrain.StartPoint)
							depart = new Vecteur(cptLines, i);
					}
				}
				cptLines++;
			}

			if(cptLines!=measureY){
				throw new Exception("nb de lignes incohérent...");
			}

			return new CircuitImpl(track, depart, dirDepart, dirArrivee);
		}catch(Exception e){
			e.printStackTrace();
			System.err.println("Invalid Format : "+this.file+"... Loading aborted");
		}
		return null;

	}

}
