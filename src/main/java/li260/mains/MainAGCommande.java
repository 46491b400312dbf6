/*
 * Evolves a list of commands with a genetic algorithm, then replays it with a two-radar strategy.
 * After Dijkstra is computed, genomes of Commande are generated from the beam angles for 5 beams,
 * then mutated and crossed. A fitness operator scores them using the car factory, track, Dijkstra,
 * beam count and threshold. A new car then runs StrategyBiRadar with the returned list, and the
 * race is drawn into an image shown in a window.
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
import li260.ihm.IHMImage;
import li260.ihm.observer.VoitureObserveur;
import li260.optimisation.algo.GeneticAlgorithm;
import li260.optimisation.factories.GenomeGenerator;
import li260.optimisation.factories.GenomeGeneratorCommande;
import li260.optimisation.operators.CrossingOperator;
import li260.optimisation.operators.FitnessOperator;
import li260.optimisation.operators.MutationOperator;
import li260.optimisation.operators.implementation.CrossingOperatorImpl;
import li260.optimisation.operators.implementation.FitnessOperatorCommande;
import li260.optimisation.operators.implementation.MutationOperatorCommande;
import li260.simulation.Simulation;
import li260.strategy.StrategyBiRadar;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class MainAGCommande {

    public static void main(String[] args) throws VoitureException, FileNotFoundException {
        String filename = "track/1_safe.trk";
        String filenameComm = "track/1_safe.com";

        CircuitFactory cfac = new CircuitFactoryFromFile(filename);
        Circuit track = cfac.build();

        VoitureFactory vFac = new FerrariFactory(track);
        Voiture v = vFac.build();

        Dijkstra dijk = new Dijkstra(track);
        // Computed up front because the fitness operator and the final strategy both receive dijk.
        dijk.compute();


        int nbFaisceaux=5;
        // With nbFaisceaux 5, nbFaisR is 2*5+1 = 11 and size is 2*11 = 22, passed to the genome
        // generator.
        int nbFaisR= 2*nbFaisceaux+1;
        int size = 2*nbFaisR;
        // The same threshold goes to the fitness operator and the final strategy, so scoring and
        // replay use one setting.
        double seuil = 0.0;

        double rateMute = 0.1;
        double sigMute = 0.2;
        int populationSize = 300;
        int nGeneration = 30;

        MutationOperator<Commande> muteOp = new MutationOperatorCommande(rateMute, sigMute);
        CrossingOperator<Commande> crossOp = new CrossingOperatorImpl<Commande>();
        FitnessOperator<Commande> fitOp = new FitnessOperatorCommande(vFac,track,dijk,nbFaisceaux,seuil);
        // The generator gets 0.5, the angles from buildThetas(5), the first car and size 22.
        GenomeGenerator<Commande> genGOp = new GenomeGeneratorCommande( 0.5, StrategyBiRadar.buildThetas(nbFaisceaux),v,size );

        GeneticAlgorithm<Commande> ga = new GeneticAlgorithm<Commande>(populationSize, genGOp, muteOp, crossOp, fitOp);
        ArrayList<Commande> liste = ga.optimize(nGeneration);

        // A new car so the replay starts from the factory's initial state; the first car was only
        // given to the generator.
        v=vFac.build();

        // Uses the same beam count and threshold as the fitness operator, so the list is replayed
        // under the setup it was scored in.
        StrategyBiRadar strategy = new StrategyBiRadar(nbFaisceaux,track,v,dijk,liste,seuil);

        Simulation simu=new Simulation(track,v,strategy);
        
        IHMImage ihmIm = new IHMImage(track);
        ihmIm.add(new VoitureObserveur(v));
        simu.add(ihmIm);
        simu.play();
        
        System.out.println("Course finie en " + simu.getIteration() + " iterations (" + simu.getState() + ")");
        JFrame fen2=new JFrame();
        fen2.add(new JLabel(new ImageIcon(ihmIm.getImage())));
        fen2.setVisible(true);
        fen2.pack();
    }
}
