/*
 * Drives a Ferrari-built car open loop with 200 fixed commands, prints each position, marks it in
 * orange on an image of the track, then writes the image to test.png.
 */
package li260.mains;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainSemaine2 {
	public static void main(String[] args) throws VoitureException, IOException {

		String filename = "track/1_safe.trk";

		// CONSTRUCTION DU CIRCUIT
		CircuitFactory cfac = new CircuitFactoryFromFile(filename);
		Circuit track = cfac.build();
		
		// CHOIX DE LA VOITURE
		VoitureFactory vFac = new FerrariFactory(track);
		Voiture v = vFac.build();
		
		// IMAGE DE BASE
		BufferedImage im =ToolsTerrain.imageFromCircuit(track);
		
		// DEFINITION DES COMMANDES
		ArrayList<Commande> coms = new ArrayList<>();
		
		// Four blocks of 50 steps, all at acceleration 1: straight, turn 0.1, straight again, then
		// turn -0.1, which flips the direction of the curve.
		for(int i = 0; i < 50 ; i++){
			coms.add(new Commande(1,0));
		}
		
		for(int i = 0; i < 50 ; i++){
			coms.add(new Commande(1,0.1));
		}
		
		for(int i = 0; i < 50 ; i++){
			coms.add(new Commande(1,0));
		}
		
		for(int i = 0; i < 50 ; i++){
			coms.add(new Commande(1,-0.1));
		}
		
		// SIMULATION
		for(Commande c : coms){
			v.drive(c);
			System.out.println("position : " + v.getPosition());
			// Positions are truncated to pixel coordinates; a position outside the image makes
			// setRGB throw and ends the run.
			im.setRGB((int)v.getPosition().getX(), (int)v.getPosition().getY(), Color.orange.getRGB());
		}
		
		// Pixel (0,0) is marked as well, whatever the trajectory.
		im.setRGB(0,0, Color.orange.getRGB());
		
		ImageIO.write(im, "png", new File("test.png"));
		
	}
}
