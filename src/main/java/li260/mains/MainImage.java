/*
 * Runs one race with the radar-plus-Dijkstra strategy and draws it two ways. A live Swing panel
 * layers the circuit, car, trajectory and radar beams. An off-screen image of the car also
 * observes Dijkstra. After the race the image is saved as result.png and shown in a second window,
 * and the recorded commands are written to the command file.
 */
package li260.mains;

import java.awt.Dimension;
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
import li260.ihm.IHMImage;
import li260.ihm.IHMSwing;
import li260.ihm.observer.CircuitObserveur;
import li260.ihm.observer.RadarObserveur;
import li260.ihm.observer.TrajectoireObserveur;
import li260.ihm.observer.VoitureObserveur;
import li260.simulation.Simulation;
import li260.strategy.StrategyRadarDijkstra;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainImage {

    public static void main(String[] args) throws VoitureException, IOException {
        String filename = "track/1_safe.trk";
        String filenameComm = "track/1_safe.com";

        CircuitFactory cfac = new CircuitFactoryFromFile(filename);
        Circuit track = cfac.build();

        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();

        Dijkstra dijk = new Dijkstra(track);
        StrategyRadarDijkstra strategy = new StrategyRadarDijkstra(v, track, dijk);

        Simulation simu = new Simulation(track, v, strategy);

        JFrame fen = new JFrame();
        IHMSwing ihm = new IHMSwing();
        ihm.add(new CircuitObserveur(track));
        ihm.add(new VoitureObserveur(v));
        ihm.add(new TrajectoireObserveur(v));
        // The radar observer reads the strategy's own radar, so the drawn beams are those the
        // strategy measures.
        ihm.add(new RadarObserveur(strategy.getRadar(), v));
        
        IHMImage ihmIm = new IHMImage(track);
        ihmIm.add(new VoitureObserveur(v));
        
        
        simu.add(ihm);
        simu.add(ihmIm);
        // The image is registered on dijk too, so it is notified during compute as well as during
        // the race.
        dijk.add(ihmIm);
        ihm.setPreferredSize(new Dimension(768, 1024));

        fen.setContentPane(ihm);

        fen.setVisible(true);
        fen.pack();
        
        // compute runs before play because the strategy was built with dijk.
        dijk.compute();
        simu.play();

        System.out.println("Course finie en " + simu.getIteration() + " iterations (" + simu.getState() + ")");
        ImageIO.write(ihmIm.getImage(), "png", new File("result.png"));
        JFrame fen2=new JFrame();
        fen2.add(new JLabel(new ImageIcon(ihmIm.getImage())));
        fen2.setVisible(true);
        fen2.pack();

        ArrayList<Commande> record = simu.getRecord();
        // saveListeCommande takes the list first and the file name second; MainListeCommandes
        // reads this format back with loadListeCommande.
        ToolsFile.saveListeCommande( record, filenameComm);

    }
}
