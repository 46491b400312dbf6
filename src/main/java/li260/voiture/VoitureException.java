/*
 * Signals a command the car refuses; every caller of drive must handle it.
 */
package li260.voiture;

/**
 * Checked exception thrown when the car cannot apply a command.
 */
public class VoitureException extends Exception {
	public VoitureException(String message) {
		super(message);
	}
}
