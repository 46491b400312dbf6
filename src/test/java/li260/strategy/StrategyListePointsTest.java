/*
 * Checks that a point-following strategy reaches the finish using points recorded during a
 * radar-Dijkstra run, and that commands saved from that run to a file replay it exactly. It also
 * checks that a single target just left or right of a moving car gets mirrored turns with full
 * acceleration. Each phase builds a new car from the same track.
 */
package li260.strategy;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.geometry.Vecteur;
import li260.simulation.EtatSimulation;
import li260.simulation.Simulation;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.factory.FerrariFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StrategyListePointsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void recordedPointsReplayToTheFinishAndTheirSavedCommandsToo() throws Exception {
		Circuit track = new CircuitFactoryFromFile("track/1_safe.trk").build();
		Voiture v = new FerrariFactory(track).build();
		Dijkstra dijk = new Dijkstra(track);
		StrategyRecorder sR = new StrategyRecorder(new StrategyRadarDijkstra(v, track, dijk), v, 4.);
		Simulation simu = new Simulation(track, v, sR);
		dijk.compute();
		simu.play();
		ArrayList<Vecteur> liste = sR.getListeComm();
		assertTrue(liste.size() > 10);

		// A new car is built so the point-following run starts from the initial state, not from
		// where the first run finished.
		v = new FerrariFactory(track).build();
		simu = new Simulation(track, v, new StrategyListePoints(liste, v, track, dijk));
		simu.setNMax(5000);
		simu.play();
		assertEquals(EtatSimulation.Succes, simu.getState());

		String com = new File(tmp.getRoot(), "c.com").getPath();
		ToolsFile.saveObject(com, simu.getRecord());
		@SuppressWarnings("unchecked")
		ArrayList<Commande> listeCom = (ArrayList<Commande>) ToolsFile.readObject(com);
		v = new FerrariFactory(track).build();
		Simulation replay = new Simulation(track, v, new StrategyListeCommande(listeCom));
		replay.play();
		assertEquals(EtatSimulation.Succes, replay.getState());
		// Equal iteration counts show that the saved commands reproduce the run step for step, not
		// just that they reach the finish.
		assertEquals(simu.getIteration(), replay.getIteration());
	}

	@Test
	public void aTargetOnEitherSideGetsTheSameAcceleration() throws Exception {
		Circuit track = new CircuitFactoryFromFile("track/1_safe.trk").build();
		// The loop runs only twice, with side equal to -1 and then 1.
		for (int side = -1; side <= 1; side += 2) {
			Voiture v = new FerrariFactory(track).build();
			// Thirty straight full-throttle commands build up speed before the target is placed.
			for (int i = 0; i < 30; i++)
				v.drive(new Commande(1, 0));
			ArrayList<Vecteur> liste = new ArrayList<>();
			liste.add(v.getPosition().add(new Vecteur(side, 1)));
			Commande c = new StrategyListePoints(liste, v, track, new Dijkstra(track)).getCommande();
			// The expected turn is -side·π/8. A target at x+1 gives -π/8 and one at x-1 gives
			// +π/8.
			assertEquals(-side * Math.PI / 8, c.getTurn(), 1e-9);
			assertEquals(1, c.getAcc(), 0);
		}
	}
}
