/*
 * Provides 2D vector arithmetic on doubles, used for grid positions and for directions. Most
 * operations return a new vector, but autoAdd changes this one in place, so every holder of a
 * shared instance sees it move.
 */
package li260.geometry;

import java.io.Serializable;
import java.util.Random;

/**
 * Vecteur 2D de doubles. Sur un circuit, x est la ligne et y la colonne.
 */
public class Vecteur implements Serializable {
	/**
	 * One generator shared by all randVect calls.
	 */
	private static Random r = new Random();
	private double x;
	private double y;

	public Vecteur(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Le vecteur qui va de from à to
	 */
	public Vecteur(Vecteur from, Vecteur to) {
		// Example: from (1,2) to (4,6) gives (3,4).
		this(to.x - from.x, to.y - from.y);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Vecteur cloneAsVecteur() {
		return new Vecteur(x, y);
	}

	/** ajoute v à ce vecteur (modifie ce vecteur) */
	public void autoAdd(Vecteur v) {
		x += v.x;
		y += v.y;
	}

	/** @return un nouveau vecteur, somme de celui-ci et de v */
	public Vecteur add(Vecteur v) {
		return new Vecteur(x + v.x, y + v.y);
	}

	/** @return un nouveau vecteur, ce vecteur multiplié par f (celui-ci ne change pas) */
	public Vecteur fact(double f) {
		return new Vecteur(x * f, y * f);
	}

	public double norm() {
		// Example: (3,4) has a scal of 25 with itself, so its norm is 5.
		return Math.sqrt(scal(this));
	}

	/** @return le carré de la distance entre ce point et v */
	public double sqDist(Vecteur v) {
		return (x - v.x) * (x - v.x) + (y - v.y) * (y - v.y);
	}

	/** produit scalaire */
	public double scal(Vecteur v) {
		return x * v.x + y * v.y;
	}

	/** @return un nouveau vecteur tourné de theta radians */
	public Vecteur newVecteurFromRotation(double theta) {
		double c = Math.cos(theta);
		double s = Math.sin(theta);
		// Counterclockwise rotation in the x,y plane; rotating (1,0) by pi/2 gives about (0,1).
		return new Vecteur(x * c - y * s, x * s + y * c);
	}

	/**
	 * @return l'angle signé de a vers b : a.newVecteurFromRotation(angle(a, b)) pointe comme b
	 */
	public static double angle(Vecteur a, Vecteur b) {
		// atan2 of the cross product and the dot product gives the signed angle in (-pi, pi]; from
		// (1,0) to (0,1) it is pi/2.
		return Math.atan2(a.x * b.y - a.y * b.x, a.scal(b));
	}

	/** @return un vecteur aléatoire (gaussien) de l'ordre de sigma */
	public static Vecteur randVect(double sigma) {
		return new Vecteur(r.nextGaussian() * sigma, r.nextGaussian() * sigma);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vecteur))
			return false;
		Vecteur v = (Vecteur) o;
		// Compares the doubles exactly, so results of arithmetic rarely compare equal; hashCode
		// uses the same two fields to stay consistent with this.
		return x == v.x && y == v.y;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 + Double.hashCode(y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
