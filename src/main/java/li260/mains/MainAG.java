/*
 * Optimizes a car's route with a genetic algorithm and shows the result. A first race with the
 * radar-plus-Dijkstra strategy, wrapped in a recorder, yields a list of vectors. That list seeds a
 * population of 300 genomes evolved for 30 generations. Mutation, crossing and a fitness built
 * from the car factory, track and Dijkstra drive the evolution. The list returned by optimize is
 * printed, a new car replays it through a point-list strategy, and the race is drawn into an image
 * shown in a window.
 */
package li260.mains;

import java.io.FileNotFoundException;
import java.util.ArrayList;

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
import li260.optimisation.algo.GeneticAlgorithm;
import li260.optimisation.factories.GenomeGenerator;
import li260.optimisation.factories.GenomeGeneratorImpl;
import li260.optimisation.operators.CrossingOperator;
import li260.optimisation.operators.FitnessOperator;
import li260.optimisation.operators.MutationOperator;
import li260.optimisation.operators.implementation.CrossingOperatorImpl;
import li260.optimisation.operators.implementation.FitnessOperatorImpl;
import li260.optimisation.operators.implementation.MutationOperatorImpl;
import li260.simulation.Simulation;
import li260.strategy.StrategyListePoints;
import li260.strategy.StrategyRadarDijkstra;
import li260.strategy.StrategyRecorder;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainAG {

    public static void main(String[] args) throws VoitureException, FileNotFoundException {
        String filename = "track/1_safe.trk";
        String filenameComm = "track/1_safe.com";

        CircuitFactory cfac = new CircuitFactoryFromFile(filename);
        Circuit track = cfac.build();

        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();

        Dijkstra dijk = new Dijkstra(track);

        StrategyRadarDijkstra sD = new StrategyRadarDijkstra(v,track,dijk);
        // The recorder wraps sD and is given 4; after the race getListeComm returns the vectors it
        // kept.
        StrategyRecorder sR = new StrategyRecorder(sD, v, 4);

        Simulation simu = new Simulation(track,v,sR);

        // Computed before the first race, since the strategy and later the fitness operator and
        // replay strategy were all given dijk.
        dijk.compute();
        simu.play();
        ArrayList<Vecteur> liste= sR.getListeComm();

        // Mutation rate and spread, initial spread around the recorded list, population size and
        // generation count for the operators and algorithm below.
        double rateMute = 0.15;
        double sigMute = 2.;
        double sigInit = 4.;
        int populationSize = 300;
        int nGeneration = 30;

        MutationOperator<Vecteur> muteOp = new MutationOperatorImpl(rateMute, sigMute);
        CrossingOperator<Vecteur> crossOp = new CrossingOperatorImpl<Vecteur>();
        FitnessOperator<Vecteur> fitOp = new FitnessOperatorImpl(vFac, track, dijk);
        // The recorded list seeds the initial population, so the search starts around the first
        // race's route.
        GenomeGenerator<Vecteur> genGOp = new GenomeGeneratorImpl(liste, sigInit);

        GeneticAlgorithm<Vecteur> ga = new GeneticAlgorithm<Vecteur>(populationSize, genGOp, muteOp, crossOp, fitOp);
        liste = ga.optimize(nGeneration);

        System.out.println(liste);

        // A new car is built so the replay starts from the factory's initial state instead of
        // reusing the car from the first race.
        v=vFac.build();

        StrategyListePoints sLP = new StrategyListePoints(liste,v,track,dijk);

        simu=new Simulation(track,v,sLP);
        
        IHMImage ihmIm = new IHMImage(track);
        ihmIm.add(new VoitureObserveur(v));
        simu.add(ihmIm);
        simu.play();
        
        System.out.println("Course finie en " + simu.getIteration() + " iterations (" + simu.getState() + ")");
        JFrame fen2=new JFrame();
        // getImage is read after play, so the window shows the finished drawing.
        fen2.add(new JLabel(new ImageIcon(ihmIm.getImage())));
        fen2.setVisible(true);
        fen2.pack();

    }
}
