/*
 * Holds one driving command as an acceleration and turn pair. The constructor does not check the
 * range: Voiture.drive rejects values outside it, and ToolsCommande.normalize clamps them.
 */
package li260.voiture;

import java.io.Serializable;

/**
 * Une commande : acc de -1 (frein) à 1 (plein gaz), turn de -1 à 1 (même sens que les angles des
 * radars)
 */
public class Commande implements Serializable {
	private double acc;
	private double turn;

	public Commande(double acc, double turn) {
		this.acc = acc;
		this.turn = turn;
	}

	public double getAcc() {
		return acc;
	}

	public double getTurn() {
		return turn;
	}

	public Commande cloneAsCommande() {
		return new Commande(acc, turn);
	}

	@Override
	public String toString() {
		return "(" + acc + "," + turn + ")";
	}
}
