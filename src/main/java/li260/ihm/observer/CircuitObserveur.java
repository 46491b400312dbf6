/*
 * Renders a circuit for Swing drawing: the constructor turns the circuit into an image once, and
 * each Swing print call draws that image at the origin.
 */
package li260.ihm.observer;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;

public class CircuitObserveur implements ObserveurImage, ObserveurSWING {


    private BufferedImage im;

    public CircuitObserveur(Circuit track) {
        this.im = ToolsTerrain.imageFromCircuit(track);
    }

    @Override
    public void print(Graphics g) {
        g.drawImage(im, 0, 0, null);
    }

    @Override
    public void print(BufferedImage g) {

    }
}
