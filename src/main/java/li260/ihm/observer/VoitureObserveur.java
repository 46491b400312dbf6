/*
 * Both print methods read the car's position on every call, so the observer follows the car
 * without being told when it moves.
 */
package li260.ihm.observer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import li260.voiture.Voiture;

/**
 * Dessine la voiture : sa position sur l'image (la trajectoire s'y accumule), la voiture dans la
 * fenêtre Swing. x de l'image = ligne, y = colonne.
 */
public class VoitureObserveur implements ObserveurImage, ObserveurSWING {

	private Voiture voiture;

	public VoitureObserveur(Voiture voiture) {
		this.voiture = voiture;
	}

	@Override
	public void print(BufferedImage im) {
		// Coordinates are truncated, and a position outside the image makes setRGB throw.
		im.setRGB((int) voiture.getPosition().getX(), (int) voiture.getPosition().getY(), getColor().getRGB());
	}

	@Override
	public void print(Graphics g) {
		g.setColor(getColor());
		// A 5x5 square around the cell, from offset -2 to +2.
		g.fillRect((int) voiture.getPosition().getX() - 2, (int) voiture.getPosition().getY() - 2, 5, 5);
	}

	public Color getColor() {
		return Color.red;
	}
}
