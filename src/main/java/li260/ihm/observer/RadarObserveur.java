/*
 * Draws a radar's beams from a car in Swing. Each beam is a line from the car's position along the
 * car's direction, rotated by that beam's angle and scaled to the beam's measured distance in
 * pixels. The best beam is drawn in cyan and the rest in black.
 */
package li260.ihm.observer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import li260.algo.Radar;
import li260.geometry.Vecteur;
import li260.voiture.Voiture;

public class RadarObserveur implements ObserveurImage, ObserveurSWING {

    private Radar rd;
    private Voiture voiture;
    private double[] thetas;


    public RadarObserveur(Radar rd, Voiture voiture) {
        this.rd = rd;
        this.voiture = voiture;
        // Angles are read once here, but distances are read again on each print, so thetas must
        // hold at least as many entries as dist, in the same order.
        this.thetas = rd.thetas();
    }

    @Override
    public void print(Graphics g) {
        double[] dist = rd.distancesInPixels();

        int indBest = rd.getBestIndex();
        for (int i = 0; i < dist.length; i++) {
            // arr starts at the car position, and autoAdd then offsets it by the rotated, scaled
            // direction to give the beam's end point.
            Vecteur arr = voiture.getPosition().cloneAsVecteur();
            arr.autoAdd(voiture.getDirection().newVecteurFromRotation(thetas[i]).fact(dist[i]));
            if (i == indBest) {
                g.setColor(getColorBest());
            } else {
                g.setColor(getColor());
            }
            g.drawLine((int) voiture.getPosition().getX(), (int) voiture.getPosition().getY(), (int) arr.getX(), (int) arr.getY());
        }
    }
    
    private Color getColorBest() {
        return Color.cyan;
    }

    public Color getColor() {
        return Color.black;
    }

	@Override
	public void print(BufferedImage im) {
		
	}
}
