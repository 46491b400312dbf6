/*
 * Builds a picture of the track once. On each update notification it lets every registered
 * ObserveurImage paint onto that same image, so marks from earlier updates stay on it.
 */
package li260.ihm;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;
import li260.ihm.events.UpdateEventListener;
import li260.ihm.observer.ObserveurImage;

/**
 * Image du circuit sur laquelle les ObserveurImage dessinent à chaque mise à jour
 */
public class IHMImage implements UpdateEventListener {

	private BufferedImage im;
	private ArrayList<ObserveurImage> list = new ArrayList<ObserveurImage>();

	public IHMImage(Circuit track) {
		im = ToolsTerrain.imageFromCircuit(track);
	}

	public void manageUpdate() {
		for (ObserveurImage o : list) {
			// Observers paint in the order they were added, so a later one overwrites an earlier
			// one's pixels.
			o.print(im);
		}
	}

	public void add(ObserveurImage obj) {
		list.add(obj);
	}

	public BufferedImage getImage() {
		return im;
	}
}
