/*
 * Simulates the car one step per drive call. The command rotates the direction, changes the speed
 * and then damps it, and the position moves by the unit direction times the speed. The skid flag
 * and the turn limit depend on the speed before the step.
 */
package li260.voiture;

import li260.geometry.Vecteur;

/**
 * La voiture : position en cases du circuit (ligne, colonne), direction unitaire, vitesse en cases
 * par pas.
 */
public class Voiture {
	private double vmax;
	private double alphaAcc; // gain de vitesse par pas pour acc = 1
	private double alphaFrein; // perte de vitesse par pas pour acc = -1
	private double frottement; // part de la vitesse perdue à chaque pas
	private double braquage; // rotation en radians pour turn = 1
	private double sensibiliteDerapage; // part du braquage perdue à vmax
	private double perteDerapage; // part de la vitesse perdue en dérapant

	private Vecteur position;
	private Vecteur direction;
	private double vitesse = 0;
	private boolean derapage = false;

	public Voiture(double vmax, double alphaAcc, double alphaFrein, double frottement, double braquage,
			double sensibiliteDerapage, double perteDerapage, Vecteur position, Vecteur direction) {
		this.vmax = vmax;
		this.alphaAcc = alphaAcc;
		this.alphaFrein = alphaFrein;
		this.frottement = frottement;
		this.braquage = braquage;
		this.sensibiliteDerapage = sensibiliteDerapage;
		this.perteDerapage = perteDerapage;
		// The start point is copied because autoAdd moves position in place, which would otherwise
		// move the circuit's start vector too.
		this.position = position.cloneAsVecteur();
		// Direction is kept at unit length so each step moves exactly vitesse cells; a zero
		// direction gives NaN.
		this.direction = direction.fact(1 / direction.norm());
	}

	/**
	 * Applique une commande pendant un pas de temps
	 * @throws VoitureException si acc ou turn sort de [-1, 1]
	 */
	public void drive(Commande c) throws VoitureException {
		if (Math.abs(c.getAcc()) > 1 || Math.abs(c.getTurn()) > 1)
			throw new VoitureException("Commande hors limites : " + c);

		// The skid test uses the speed before this step: at vitesse = vmax with
		// sensibiliteDerapage 0.8, any |turn| above 0.2 skids.
		derapage = Math.abs(c.getTurn()) > getMaxTurnSansDerapage();
		// Rotates by turn * braquage radians; with braquage 0.5 a full turn rotates about 28.6
		// degrees.
		direction = direction.newVecteurFromRotation(c.getTurn() * braquage);

		// acc 0 adds nothing; with the Ferrari values, acc 1 adds 0.005 and acc -1 removes 0.01.
		vitesse += c.getAcc() * (c.getAcc() > 0 ? alphaAcc : alphaFrein);
		// Friction takes a share of the new speed. Full throttle therefore settles where gain
		// equals loss: 0.005*0.99/0.01 ≈ 0.495 for the Ferrari, below its vmax of 0.9.
		vitesse -= vitesse * frottement;
		if (derapage)
			vitesse -= vitesse * perteDerapage;
		// Clamps the speed to [0, vmax], so braking never reverses the car.
		vitesse = Math.max(0, Math.min(vmax, vitesse));

		position.autoAdd(direction.fact(vitesse));
	}

	/**
	 * @return le plus grand |turn| qui ne fait pas déraper à la vitesse actuelle : 1 à l'arrêt
	 */
	public double getMaxTurnSansDerapage() {
		// Linear in speed: 1 at rest and 1 - sensibiliteDerapage at vmax, for example 0.2 for the
		// Ferrari.
		return 1 - sensibiliteDerapage * vitesse / vmax;
	}

	public Vecteur getPosition() {
		return position;
	}

	public Vecteur getDirection() {
		return direction;
	}

	public double getVitesse() {
		return vitesse;
	}

	public double getBraquage() {
		return braquage;
	}

	public boolean getDerapage() {
		return derapage;
	}
}
