/*
 * Checked exception with a message, thrown for unknown terrain characters.
 */
package li260.circuit;

public class TerrainException extends Exception {
	
	public TerrainException(String string){
		super(string);
	}
}
