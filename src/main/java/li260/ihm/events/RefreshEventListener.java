package li260.ihm.events;

/**
 * Basically, an event observer
 */
public interface RefreshEventListener {
	/**
	 * Method called when an event occurred
	 * Implement what's to do with any event in it
	 */
	public void manageRefresh();
}
