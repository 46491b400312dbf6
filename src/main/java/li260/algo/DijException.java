package li260.algo;

/**
 * Checked exception thrown when a grid step cannot be turned into a distance.
 */
public class DijException extends Exception{
	public DijException(){
		super();
	}
	/**
	 * @param message : the error message of the exception
	 */
	public DijException(String message){
		super(message);
	}
	
}
