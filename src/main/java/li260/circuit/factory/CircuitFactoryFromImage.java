/*
 * Turns an image into a circuit, one Terrain per pixel chosen by its colour through ToolsTerrain,
 * with the StartPoint pixel as the start position. The circuit is also written by CircuitSaver to
 * a .trk file beside the image before it is returned.
 */
package li260.circuit.factory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import li260.circuit.Circuit;
import li260.circuit.CircuitImpl;
import li260.circuit.CircuitSaver;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;

/**
 * Usine de construction de circuits via Image
 */
public class CircuitFactoryFromImage implements CircuitFactory{

	private String filename;
	private Vecteur depart = new Vecteur(-1,-1);
	private Vecteur dirDepart = new Vecteur(0,1);
	private Vecteur dirArrivee = new Vecteur(0,1);

	public CircuitFactoryFromImage(String filename){
		this.filename = filename;
	}

	@Override
	public Circuit build() {
		BufferedImage image = null;
		// lecture de l'image
		try{
			image = ImageIO.read(new File(this.filename));
			// ImageIO.read returns null instead of throwing when no installed reader accepts the
			// file, so that case is turned into an IOException as well.
			if(image == null)
				throw new IOException("Invalid Format : "+this.filename);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		
		// lecture de chaque pixel/Terrain
		Terrain[][] terrain = new Terrain[image.getWidth()][image.getHeight()];
		for(int i=0; i<image.getWidth(); i++){
			for(int j=0; j<image.getHeight(); j++){
				terrain[i][j] = ToolsTerrain.terrainFromColor(image.getRGB(i, j));
				if(terrain[i][j]==Terrain.StartPoint)
					depart = new Vecteur(i, j);
			}
		}
		
		// Création du Circuit
		Circuit c = new CircuitImpl(terrain, depart, dirDepart, dirArrivee);
		
		// Création du fichier .trk
		int pospt = filename.lastIndexOf('.');
		// Replaces the text after the last dot, so maps/ring.png is saved as maps/ring.trk.
		String filename2 = filename.substring( 0, pospt )+".trk";
		CircuitSaver csave = new CircuitSaver(filename2);
		csave.save(c);
		
		return c;
	}

}
