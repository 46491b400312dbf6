package li260.ihm;

import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;

import li260.geometry.Vecteur;
import li260.ihm.events.UpdateEventListener;
import li260.ihm.observer.ObserveurSWING;

/**
 * Fenêtre affichant toutes les classes qui dérivent de ObserveurSWING
 */
public class IHMSwing  extends JPanel implements UpdateEventListener{

	private ArrayList<ObserveurSWING> list = new ArrayList<ObserveurSWING>();
	private Vecteur oPos;

	public void manageUpdate(){
		this.repaint();
	}

	/**
	 *  Coloration de l'image
	 */
	public void paint(Graphics g) {
		// super.paint clears the panel before the observers draw; they paint in add order, so
		// later ones end up on top.
		super.paint(g);

		for (ObserveurSWING o : list){
			o.print(g);
		}
	}

	/**
	 * Ajout d'un objet - vérifie ObserveurSwing
	 * @param obj
	 */
	public void add(ObserveurSWING obj){
		list.add(obj);
	}
}
