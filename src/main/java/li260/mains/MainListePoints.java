/*
 * Runs two simulations of a Ferrari-built car on the same track. The first drives with a radar
 * strategy guided by Dijkstra distances while a recorder collects points to follow. The second
 * replays those points on a fresh car, draws that run into an image saved as result.png and shown
 * in a window, and serializes the commands it recorded to the .com file.
 */
package li260.mains;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.geometry.Vecteur;
import li260.ihm.IHMImage;
import li260.ihm.observer.VoitureObserveur;
import li260.simulation.Simulation;
import li260.strategy.StrategyListePoints;
import li260.strategy.StrategyRadarDijkstra;
import li260.strategy.StrategyRecorder;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainListePoints {
	public static void main(String[] args) throws VoitureException, IOException {	
		String filename = "track/1_safe.trk";
		String filenameComm = "track/1_safe.com";
		

		// CONSTRUCTION DU CIRCUIT
		CircuitFactory cfac = new CircuitFactoryFromFile(filename);
		Circuit track = cfac.build();
		
		// CHOIX DE LA VOITURE
		VoitureFactory vFac = new FerrariFactory(track);
		Voiture v = vFac.build();
		
		// DIJKSTRA
		Dijkstra dijk = new Dijkstra(track);
		
		// RADARDIJK
		StrategyRadarDijkstra sD = new StrategyRadarDijkstra(v, track, dijk);
		StrategyRecorder sR = new StrategyRecorder(sD, v, 4.); // on veut suivre 4 pts devant soi
		
		// SIMULATION 1 (crée une liste des prochains points à suivre)
		Simulation simu = new Simulation(track, v, sR);
		
		// compute runs once, before either play, so the Dijkstra object held by both strategies is
		// filled before any simulation step and is reused unchanged for the replay.
		dijk.compute();
		simu.play();
		
		// The points gathered by the recorder during the first run become the path that the second
		// strategy follows.
		ArrayList<Vecteur> liste = sR.getListeComm();
		
		// RE CHOIX DE LA VOITURE
		vFac = new FerrariFactory(track);
		v = vFac.build();
		
		// CHOIX DE LA STRATEGY
		StrategyListePoints sLP = new StrategyListePoints(liste,v,track,dijk);
		
		// SIMULATION 2 (rejoue la liste de points)
		simu = new Simulation(track, v, sLP);
		
		// SAVE IMAGE
		IHMImage ihmIm = new IHMImage(track);
		// The image observer is attached only to the second simulation, so only the replay is
		// drawn.
		ihmIm.add(new VoitureObserveur(v));
		simu.add(ihmIm);
		simu.play();
		ImageIO.write(ihmIm.getImage(), "png", new File("result.png"));
		
		JFrame fen2 = new JFrame();
		fen2.add(new JLabel(new ImageIcon(ihmIm.getImage())));
		fen2.setVisible(true);
		fen2.pack();
		
		// SAVE COMMANDE
		ArrayList<Commande> record = simu.getRecord();
		ToolsFile.saveObject(filenameComm, record);
	}
}
