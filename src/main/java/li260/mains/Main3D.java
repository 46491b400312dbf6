/*
 * Runs one race on a file-loaded track in a 3D window. It builds the circuit and a car from the
 * Ferrari factory, then wires a radar-plus-Dijkstra strategy into a simulation. 3D observers for
 * the circuit and the car are attached to the view. It then computes Dijkstra, waits one second,
 * plays the race, prints its iteration count and state, and saves the recorded commands.
 */
package li260.mains;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.ihm.IHM3D;
import li260.ihm.observer.troisd.CircuitObserveur3D;
import li260.ihm.observer.troisd.VoitureObserveur3D;
import li260.simulation.Simulation;
import li260.strategy.StrategyRadarDijkstra;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

import org.lwjgl.LWJGLException;

public class Main3D {

    public static void main(String[] args) throws VoitureException, IOException, LWJGLException {


        String filename = "track/1_safe.trk";
        String filenameComm = "track/1_safe.com";
        CircuitFactory cfac = new CircuitFactoryFromFile(filename);
        Circuit track = cfac.build();
        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();
        
        
        
        Dijkstra dijk = new Dijkstra(track);
        StrategyRadarDijkstra strategy = new StrategyRadarDijkstra(v, track, dijk);
        // The same track and car go to the strategy and the simulation, so the strategy steers the
        // car being simulated.
        Simulation simu = new Simulation(track, v, strategy);

        JFrame fen = new JFrame();
        IHM3D ihm = new IHM3D();
        
        ihm.add(new CircuitObserveur3D(track));
        ihm.add(new VoitureObserveur3D(v));
        
        
        ihm.setPreferredSize(new Dimension(768, 1024));
        
        
        fen.getContentPane().add(ihm);

        fen.setVisible(true);
        // pack sizes the frame to the 768 by 1024 preferred size set on the view.
        fen.pack();

        // dijk is computed before play because the strategy was built with it.
        dijk.compute();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        simu.play();

        System.out.println("Course finie en " + simu.getIteration() + " iterations (" + simu.getState() + ")");


        ArrayList<Commande> record = simu.getRecord();
        // Written with saveObject, the format that MainListeCommandesImage reads back with
        // readObject; MainImage uses saveListeCommande instead.
        ToolsFile.saveObject(filenameComm, record);

    }
}
