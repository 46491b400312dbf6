package li260.ihm.events;

/**
 * Basically, an event sender
 */
public interface RefreshEventSender{
	/**
	 * Notifies all the listeners that an event occured
	 */
	public void refresh();
	/**
	 * Subscribes a listener
	 * @param listener the listener
	 */
	public void add(RefreshEventListener listener);
}
