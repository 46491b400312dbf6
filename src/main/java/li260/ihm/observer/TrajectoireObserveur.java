/*
 * Draws the car's path in Swing from a growing list of integer positions. Each print records the
 * car's truncated position when it lands on a new pixel, then draws every recorded point as a
 * small yellow square.
 */
package li260.ihm.observer;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

import li260.geometry.Vecteur;
import li260.voiture.Voiture;

public class TrajectoireObserveur implements ObserveurSWING {

    private Voiture voiture;
    private Vecteur oPos;
    /**
     * The list only grows and is never cleared, so each print draws one square per recorded point
     * since the start.
     */
    ArrayList<Vecteur> traj;


    public TrajectoireObserveur(Voiture voiture) {
        this.voiture = voiture;
        oPos = voiture.getPosition().cloneAsVecteur();
        traj = new ArrayList<>();
    }

    @Override
    public void print(Graphics g) {
        // A point is kept when either truncated coordinate differs from the last kept one.
        if (((int) voiture.getPosition().getX() != oPos.getX()) || ((int) voiture.getPosition().getY() != oPos.getY())) { // evite les superpositions
            oPos = new Vecteur((int) voiture.getPosition().getX(), (int) voiture.getPosition().getY());
            traj.add(oPos);
        }
        g.setColor(Color.yellow);
        for (Vecteur v : traj) {
            g.drawRect((int) v.getX(), (int) v.getY(), 2, 2);
        }
    }
}
