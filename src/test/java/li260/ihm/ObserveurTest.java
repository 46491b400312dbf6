/*
 * Drives the Ferrari straight for 300 steps, painting the trail after each one, and expects more
 * than 10 yellow marks on the row where the car ends.
 */
package li260.ihm;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.ihm.observer.TrajectoireObserveur;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.factory.FerrariFactory;

import org.junit.Test;

public class ObserveurTest {

	@Test
	public void trailMarksAStraightAlongARow() throws Exception {
		Circuit track = new CircuitFactoryFromFile("track/1_safe.trk").build();
		Voiture v = new FerrariFactory(track).build();
		TrajectoireObserveur trail = new TrajectoireObserveur(v);
		// Image width is the track height and image height is the track width, so image x is the
		// row and y is the column.
		BufferedImage im = new BufferedImage(track.getHeight(), track.getWidth(), BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		for (int i = 0; i < 300; i++) {
			v.drive(new Commande(1, 0));
			trail.print(g);
		}
		// Driving straight along a row keeps x fixed, so the trail lies in a single image column
		// at that x.
		int row = (int) v.getPosition().getX();
		int marks = 0;
		for (int j = 0; j < im.getHeight(); j++)
			if (im.getRGB(row, j) == Color.yellow.getRGB())
				marks++;
		assertTrue(marks > 10);
	}
}
