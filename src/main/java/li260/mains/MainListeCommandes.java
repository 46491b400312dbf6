/*
 * Replays a saved command list on a track with no live display. args[0] names the track file and
 * args[1] the command file, which is read with loadListeCommande. A new car follows the commands
 * through StrategyListeCommande. The race is drawn off-screen and written to result.png, and any
 * third argument also opens the image in a scrolling window.
 */
package li260.mains;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.ihm.IHMImage;
import li260.ihm.observer.VoitureObserveur;
import li260.simulation.Simulation;
import li260.strategy.Strategy;
import li260.strategy.StrategyListeCommande;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainListeCommandes {

    public static void main(String[] args) throws VoitureException, IOException {
    	// At least two arguments are needed; with fewer, indexing args throws
    	// ArrayIndexOutOfBoundsException before anything loads.
    	String filename = args[0];
        String filenameComm = args[1];

        CircuitFactory cfac = new CircuitFactoryFromFile(filename);
        Circuit track = cfac.build();

        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();
        
        ArrayList<Commande> listeCom = ToolsFile.loadListeCommande(filenameComm);
        System.out.println("commandes read: " + listeCom.size());
        Strategy strategy = new StrategyListeCommande(listeCom);

        Simulation simu = new Simulation(track, v, strategy);

        IHMImage ihmIm = new IHMImage(track);
        ihmIm.add(new VoitureObserveur(v));
        simu.add(ihmIm);
        simu.play();
        // The image is written after play, so result.png holds the whole run.
        ImageIO.write(ihmIm.getImage(), "png", new File("result.png"));
        
        // a third argument asks for the result to be shown in a window
        if(args.length > 2) {
        	JFrame fen2 = new JFrame();
        	// The scroll pane lets an image larger than the window be scrolled.
        	fen2.add(new JScrollPane(new JLabel(new ImageIcon(ihmIm.getImage()))));
        	fen2.setVisible(true);
        	fen2.pack();
        }

    }
}
