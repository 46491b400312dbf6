/*
 * Clamps commands into the range Voiture.drive accepts; for example (1.5, -3) becomes (1, -1).
 */
package li260.voiture;

public class ToolsCommande {

	/**
	 * @return la commande avec acc et turn ramenés dans [-1, 1]
	 */
	public static Commande normalize(Commande c) {
		return new Commande(borne(c.getAcc()), borne(c.getTurn()));
	}

	private static double borne(double d) {
		return Math.max(-1, Math.min(1, d));
	}
}
