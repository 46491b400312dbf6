package li260.simulation;

/** Etat d'une simulation */
public enum EtatSimulation {
	/**
	 * Only Run keeps play() looping; Echec and Succes both end it.
	 */
	Run, Echec, Succes 
	}
//Etat qui peuvent etre : 
//					-fini en echec
//					-fini en success
//					-encoure
