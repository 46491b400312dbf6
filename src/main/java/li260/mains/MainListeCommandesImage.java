/*
 * Replays a serialized command list on a track built from an image. args[0] is the track image,
 * and args[1] is a file read with readObject and cast to a list of Commande. The simulation feeds
 * both a live Swing panel, showing circuit, car and trajectory, and an off-screen image. After the
 * race the image is written to result.png and shown in a scrolling window.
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
import javax.swing.JScrollPane;

import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromImage;
import li260.ihm.IHMImage;
import li260.ihm.IHMSwing;
import li260.ihm.observer.CircuitObserveur;
import li260.ihm.observer.TrajectoireObserveur;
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

public class MainListeCommandesImage {

    public static void main(String[] args) throws VoitureException, IOException {
        String filename = args[0];
        String filenameComm = args[1];

         // The track comes from an image here, unlike MainListeCommandes, which builds it from a
         // track file.
         CircuitFactory cfac = new CircuitFactoryFromImage(filename);
        Circuit track = cfac.build();

        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();
        
        // Reads the format Main3D writes with saveObject; the cast is unchecked, so a file holding
        // another type throws ClassCastException here.
        ArrayList<Commande> listeCom = (ArrayList<Commande>) ToolsFile.readObject(filenameComm);
        Strategy strategy = new StrategyListeCommande(listeCom);

        Simulation simu = new Simulation(track, v, strategy);

        JFrame fen = new JFrame();
        IHMSwing ihm = new IHMSwing();
        ihm.add(new CircuitObserveur(track));
        ihm.add(new VoitureObserveur(v));
        ihm.add(new TrajectoireObserveur(v));
        IHMImage ihmIm = new IHMImage(track);
        ihmIm.add(new VoitureObserveur(v));
        simu.add(ihm);
        simu.add(ihmIm);
        ihm.setPreferredSize(new Dimension(768, 1024));

        fen.setContentPane(ihm);

        fen.setVisible(true);
        fen.pack();
        // play runs after the frame is shown, so the panel is on screen while the observers
        // update.
        simu.play();
        // The image is saved before the second window opens, and both use the finished drawing.
        ImageIO.write(ihmIm.getImage(), "png", new File("result.png"));
        JFrame fen2 = new JFrame();
        fen2.add(new JScrollPane(new JLabel(new ImageIcon(ihmIm.getImage()))));
        fen2.setVisible(true);
        fen2.pack();

    }
}
