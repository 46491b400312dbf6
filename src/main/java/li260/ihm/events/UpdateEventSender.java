package li260.ihm.events;

/**
 * Basically, an event sender
 */
public interface UpdateEventSender{
	/**
	 * Notifies all the listeners that an event occured
	 */
	public void update();
	/**
	 * Subscribes a listener
	 * @param listener the listener
	 */
	public void add(UpdateEventListener listener);
}
