package li260.mains;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactory;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.simulation.EtatSimulation;
import li260.simulation.Simulation;
import li260.strategy.Strategy;
import li260.strategy.StrategyListeCommande;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;
import li260.voiture.factory.VoitureFactory;

public class ServletWeb {

	private boolean success=false;
	private double score=-1;
	private String message="";
	
	/**
	 * f holds the command list written by saveListeCommande and task holds the track. Both
	 * streams are read fully before the simulation.
	 */
	public void process(InputStream f,InputStream task) throws IOException{
		// CONSTRUCTION DU CIRCUIT
		CircuitFactory cfac = new CircuitFactoryFromFile(task);
		Circuit track = cfac.build();

		// CHOIX DE LA VOITURE
		VoitureFactory vFac = new FerrariFactory(track);
		Voiture v = vFac.build();

		// CHOIX DE LA STRATEGIE
		ArrayList<Commande> listeCom = ToolsFile.loadListeCommande(f);
		System.out.println("commandes read: " + listeCom.size());
		Strategy strategy = new StrategyListeCommande(listeCom);

		// LANCE UNE SIMULATION
		Simulation simu = new Simulation(track, v, strategy);

		// RESULTATS
		try {
			simu.play();
		} catch (VoitureException e) {
			score = -1;
			success = false;
			e.printStackTrace();
			return;
		}
		// The score is the number of iterations played, even when the run ends without reaching
		// Succes.
		score = simu.getIteration();
		// Success requires the final state to be Succes. An ordinary stop does not count.
		success = simu.getState() == EtatSimulation.Succes;
	}
	
	/**
	 * To read the result
	 */
	public boolean isSuccess() { return success; }
	/**
	 * Score : -1 means an error occured
	 */
	public double getScore() { return score; }
	public String getMessage() { return message; }
}
