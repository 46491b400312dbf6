package li260.simulation;

import java.util.ArrayList;

import li260.circuit.Circuit;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.ihm.events.UpdateEventListener;
import li260.ihm.events.UpdateEventSender;
import li260.strategy.Strategy;
import li260.voiture.Commande;
import li260.voiture.Voiture;
import li260.voiture.VoitureException;

/** Un encapsuleur de Circuit, Voiture et Strategy
 * la vie d'une simulation se fait en appelant play()
 * A chaque pas de la simulation un objet Commande proposé par la Strategy est appliqué à la Voiture. Le nouvel état de la Voiture est évalué
 * par rapport au Circuit afin de vérifier que la voiture n'a pas terminé la course
 * (par plantage - réussite - ou simplement parce que le nombre max de pas de temps a été atteint) 
 * Des observateurs peuvent être connecté à Simulation par la méthode add(EventListener) pour être notifié à chaque update() */
public class Simulation implements UpdateEventSender, Runnable {
	private ArrayList<UpdateEventListener> listeners;
	/**
	 * With the default MAX_VALUE, iteration can never exceed nmax, so only the terrain ends the
	 * race.
	 */
	private int nmax = Integer.MAX_VALUE;
	private Circuit track;
	private Voiture voiture;
	private Strategy strategy;
	private ArrayList<Commande> record;
	private int iteration;
	private int sleepingTime;
	private EtatSimulation state;

	/** Constructeur du simulateur*/
	public Simulation(Circuit track, Voiture voiture, Strategy strategy) {
		this.track = track;
		this.voiture = voiture;
		this.strategy = strategy;
		this.record = new ArrayList<Commande>();
		this.listeners = new ArrayList<UpdateEventListener>();
		this.iteration=0;
		this.sleepingTime=0;
		this.state = EtatSimulation.Run;
	}
	/** n itérations maximum, défaut MAX_VALUE*/
	public void setNMax(int n) {
		this.nmax = n;
	}

	/** temps entre deux mises à jours de l'état du sytsème (update()) = temps entre deux commandes successives pour la voiture. défaut=0. */
	public void setSleepingTime(int s) {
		this.sleepingTime = s;
	}
	
	
	/** Déroulement d'un simulation, appelle de manière répétitive playOneShot */
	public void play() throws VoitureException {
		// Only the count is reset. If state is no longer Run, the loop exits at once.
		this.iteration=0;
		while (isPlaying()) {

			playOneShot();
			// The count is incremented after the step, so updateState counts the step in progress.
			// With nmax=10, Echec is returned on the 10th step and 10 is printed.
			iteration++;
			
			if (sleepingTime>0)
				try {
					Thread.sleep(sleepingTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

		}
		System.out.println("Course finie en "+iteration+" iterations ("+state+")");
	}

	public int getIteration() {
		return iteration;
	}
	
	public ArrayList<Commande> getRecord() {
		return record;
	}

	public boolean isPlaying() {
		if (state==EtatSimulation.Run)
			return true;
		else
			return false;
	}

	public void playOneShot() throws VoitureException {
		Commande c = strategy.getCommande();
		// A copy is stored, so the record stays independent of the command object the strategy
		// returned.
		record.add(c.cloneAsCommande());
		voiture.drive(c);
		// The state is updated before listeners are notified, so they see the result of this step.
		state = updateState();
		// le systeme est remis à jour
		update();
	}

	/**
	 * Checks run in this order: obstacle, then finish line, then time limit. A car reaching the
	 * line on the last allowed step still gets Succes.
	 */
	private EtatSimulation updateState() {
		// on regarde ou est la voiture
		Terrain t = track.getTerrain(voiture.getPosition());
		// on regarde si elle n'a pas rencontre d'obstacle
		if (!ToolsTerrain.isRunnable(t)) {
			return EtatSimulation.Echec;
		}
		// Sinon
		// si elle est sur ligne d'arrivee
		if (t == Terrain.EndLine) {
			// on teste sa direction
			if (voiture.getDirection().scal(track.getDirectionArrivee())>0) {
				return EtatSimulation.Succes;
			}
			return EtatSimulation.Echec;
		}
		// Sinon
		// On a depasse la limite en temps
		if (iteration+1>=nmax) {
			return EtatSimulation.Echec;
		}
		// Sinon
		return EtatSimulation.Run;

	}

	/* (non-Javadoc)
	 * @see li260.ihm.events.UpdateEventSender#add(li260.ihm.events.UpdateEventListener)
	 */
	@Override
	public void add(UpdateEventListener listener) {
		listeners.add(listener);
	}

	/** envoit une notification signalant que la Simulation a été mise à jour à l'ensemble des EventListener rattachés */
	public void update() {
		// Listeners are called synchronously on the thread running play().
		for (UpdateEventListener listener : listeners)
			listener.manageUpdate();
	}

	/** Pour pouvoir lancer une Simulation dans un Thread différent
	 * ex.
	 * Simulation s = new Simulation(t, v, st);
	 * Thread tsimu = new Thread(s);
	 * tsimu.start();*/
	
	@Override
	public void run() {
		// In a thread, a VoitureException is printed and the simulation stops.
		try {
			play();
		} catch (VoitureException e) {
			e.printStackTrace();
		}
	}
	public EtatSimulation getState() {
		return this.state;
	}
}
