/*
 * Runs whole races on the safe track. The Dijkstra radar and radar strategies must finish, and the
 * recorded commands must replay through ServletWeb with the same score. Driving straight must fail
 * on grass, at the step limit, and when the race runs backwards. The last test checks the car's
 * speed, turn and skid rules.
 */
package li260.simulation;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import li260.algo.Dijkstra;
import li260.circuit.Circuit;
import li260.circuit.CircuitImpl;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.geometry.Vecteur;
import li260.ihm.IHMImage;
import li260.ihm.observer.VoitureObserveur;
import li260.mains.ServletWeb;
import li260.strategy.StrategyRadar;
import li260.strategy.StrategyRadarDijkstra;
import li260.strategy.StrategyToutDroit;
import li260.tools.ToolsFile;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;
import li260.voiture.factory.FerrariFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimulationTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static Circuit track() throws Exception {
		return new CircuitFactoryFromFile("track/1_safe.trk").build();
	}

	@Test
	public void radarDijkstraRaceSucceedsAndItsCommandsScoreTheSame() throws Exception {
		Circuit track = track();
		Voiture v = new FerrariFactory(track).build();
		Dijkstra dijk = new Dijkstra(track);
		// The strategy receives dijk before compute is called; compute only has to run before
		// play.
		Simulation simu = new Simulation(track, v, new StrategyRadarDijkstra(v, track, dijk));
		IHMImage ihmIm = new IHMImage(track);
		ihmIm.add(new VoitureObserveur(v));
		// The image listener gets every simulation update and paints the car's position each time.
		simu.add(ihmIm);
		dijk.compute();
		simu.play();
		assertEquals(EtatSimulation.Succes, simu.getState());
		// The record holds exactly one command per iteration.
		assertEquals(simu.getIteration(), simu.getRecord().size());
		// The car's last cell must no longer be gray, because the observer painted it.
		assertNotEquals(Color.gray.getRGB(), ihmIm.getImage().getRGB((int) v.getPosition().getX(), (int) v.getPosition().getY()));

		File com = tmp.newFile("c.com");
		ToolsFile.saveListeCommande(simu.getRecord(), com.getPath());
		ServletWeb web = new ServletWeb();
		// Replaying the saved file must succeed and score the same number of steps.
		web.process(new FileInputStream(com), new FileInputStream("track/1_safe.trk"));
		assertTrue(web.isSuccess());
		assertEquals(simu.getIteration(), web.getScore(), 0);
	}

	@Test
	public void servletScoresMinusOneForARefusedCommand() throws Exception {
		ServletWeb web = new ServletWeb();
		// The second command has an acc of 2, outside the range drive accepts, so the servlet must
		// report failure with a score of -1.
		web.process(new ByteArrayInputStream("1.0 0.0\n2.0 0.0\n".getBytes()), new FileInputStream("track/1_safe.trk"));
		assertFalse(web.isSuccess());
		assertEquals(-1, web.getScore(), 0);
	}

	@Test
	public void radarRaceSucceeds() throws Exception {
		Circuit track = track();
		Voiture v = new FerrariFactory(track).build();
		Simulation simu = new Simulation(track, v, new StrategyRadar(v, track));
		simu.play();
		assertEquals(EtatSimulation.Succes, simu.getState());
	}

	@Test
	public void raceEndsInEchecOnGrassOnTimeOrBackwardsOverTheLine() throws Exception {
		Circuit track = track();
		Voiture v = new FerrariFactory(track).build();
		Simulation simu = new Simulation(track, v, new StrategyToutDroit());
		Thread t = new Thread(simu);
		// Running the simulation as a thread must give the same result as play once join returns.
		t.start();
		t.join();
		assertEquals(EtatSimulation.Echec, simu.getState());
		assertEquals(236, (int) v.getPosition().getY());

		v = new FerrariFactory(track).build();
		simu = new Simulation(track, v, new StrategyToutDroit());
		// A limit of 10 steps ends the race as Echec after exactly 10 iterations.
		simu.setNMax(10);
		simu.play();
		assertEquals(EtatSimulation.Echec, simu.getState());
		assertEquals(10, simu.getIteration());

		// The same matrix and start, with the start direction reversed to (0,-1) while the finish
		// direction stays (0,1), so crossing the line counts as going backwards.
		Circuit reverse = new CircuitImpl(track.getMatrix(), track.getPointDepart(), new Vecteur(0, -1), new Vecteur(0, 1));
		v = new FerrariFactory(reverse).build();
		simu = new Simulation(reverse, v, new StrategyToutDroit());
		simu.play();
		assertEquals(EtatSimulation.Echec, simu.getState());
		assertEquals(60, (int) v.getPosition().getY());
	}

	@Test
	public void carFollowsTheDrivingRules() throws Exception {
		Voiture v = new FerrariFactory(track()).build();
		for (int i = 0; i < 2000; i++)
			v.drive(new Commande(1, 0));
		// After 2000 full-throttle steps the Ferrari's speed approaches 0.005*0.99/0.01 ≈ 0.495,
		// which lies within (0, 1].
		assertTrue(v.getVitesse() > 0 && v.getVitesse() <= 1);
		double vitesse = v.getVitesse();
		v.drive(new Commande(0, 0));
		// Coasting loses 1% of the speed to friction; braking then also removes 0.01 before
		// friction applies.
		assertTrue(v.getVitesse() < vitesse);
		vitesse = v.getVitesse();
		v.drive(new Commande(-1, 0));
		assertTrue(v.getVitesse() < vitesse);

		// a positive turn goes the way of a positive radar angle
		Vecteur avant = v.getDirection().cloneAsVecteur();
		// Turning exactly at the limit does not skid, because drive skids only when |turn| exceeds
		// it.
		v.drive(new Commande(0, v.getMaxTurnSansDerapage()));
		assertFalse(v.getDerapage());
		// A positive turn rotates counterclockwise, so the signed angle is positive.
		assertTrue(Vecteur.angle(avant, v.getDirection()) > 0);

		vitesse = v.getVitesse();
		// The speed is above zero, so the limit is below 1 and a full turn must skid.
		assertTrue(v.getMaxTurnSansDerapage() < 1);
		v.drive(new Commande(0, 1));
		assertTrue(v.getDerapage());
		// Friction keeps 0.99 of the speed and skidding then keeps 0.9 of that, so about 0.891 is
		// left, below 0.95.
		assertTrue(v.getVitesse() < vitesse * 0.95);
		try {
			// A turn of -1.5 is outside [-1, 1], so drive must throw before it changes the car.
			v.drive(new Commande(0, -1.5));
			fail();
		} catch (VoitureException e) {
		}
	}
}
