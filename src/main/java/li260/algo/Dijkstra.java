package li260.algo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.PriorityBlockingQueue;

import li260.algo.tools.ComparatorDijk;
import li260.circuit.Circuit;
import li260.circuit.Terrain;
import li260.circuit.ToolsTerrain;
import li260.geometry.Vecteur;
import li260.ihm.events.UpdateEventListener;
import li260.ihm.events.UpdateEventSender;

/**
 * Dans le cas le double[x][y], l'indice x correspond à la hauteur, 
 * tandis que y à la largeur 
 *
 */
public class Dijkstra implements UpdateEventSender,Serializable {
	/**
	 * Not serialized, like listeners, so a deserialized instance has null for both.
	 */
	private transient Circuit track = null; // pixels
	private double [][] dist; // cm
	private boolean computed; // = true si dist contient le plus court chemin depuis l'arrivée
	private Vecteur current;
	private double currentDist = 0;
	private transient ArrayList<UpdateEventListener> listeners = null;
	private PriorityBlockingQueue<Vecteur> s;
	
	/**
	 * Initialise l'object Dijkstra
	 * @param dist : tableau de double contenant les distances de 
	 * chaque case au point d'arrivé le plus proche
	 */
	public Dijkstra (double[][] dist){
		// The array is stored as given, so later writes by the caller show through. It counts as
		// already computed.
		this.dist = dist;
		listeners = new ArrayList<UpdateEventListener>();
		computed = true;
	}
	/**
	 * Initialise l'objet Dijkstra
	 * @param track : le circuit dont on veut les distances dijkstra
	 */
	public Dijkstra (Circuit track){
		this.track = track;
		computed = false;
		listeners = new ArrayList<UpdateEventListener>();
		// dist is indexed [height][width]. MAX_VALUE marks a cell not yet reached.
		dist = new double[track.getHeight()][track.getWidth()];
		for (int i = 0; i < dist.length; i++){
			for (int j = 0; j < dist[0].length; j++){
				dist[i][j] = Double.MAX_VALUE;
			}
		}
	}
	
	/**
	 * Calcule la distance de chaque case au point d'arrivé le plus proche
	 * de chaque case en utilisant Dijkstra
	 */
	public void compute(){
		// A second call, or a call on a table loaded from an array, does nothing.
		if (computed){
			System.out.println("Dijkstra already computed");
			return;
		}
		
		ArrayList<Vecteur> arrivees = track.getArrivees();
		// On initialise s
		s = new PriorityBlockingQueue<Vecteur>(1000,new ComparatorDijk(dist));
		for (Vecteur p: arrivees){
			// Arrival cells start at 0. X is used as the row and Y as the column.
			dist[(int)p.getX()][(int)p.getY()] = 0.0;
			s.offer(p);
		}
		
		// Calcul
		while (s.size() > 0) {
			current = s.poll();
			double newD = dist[(int)current.getX()][(int)current.getY()];
			
			// Polled distances should never decrease. A drop is only printed.
			if (newD < currentDist)
				System.out.println("PBBBB: "+current+" "+newD+" "+currentDist);
			
			currentDist = dist[(int)current.getX()][(int)current.getY()];
	
			// mise à jour des distances des voisins
			try {
				// A DijException here is printed and the loop goes on with the next cell.
				getNouveauxVoisinsAndUpdateOld(current);
			} catch (DijException e) {
				e.printStackTrace();
			}
			// Listeners are notified once per polled cell.
			update();
		}
		System.out.println("Dijkstra computed");
		computed = true;
		
	}

	/**
	 * Met à jour les voisins de current
	 * @param current : The current position
	 * @throws DijException 
	 */
	private void getNouveauxVoisinsAndUpdateOld(Vecteur current) throws DijException {
		int x = (int)current.getX();
		int y = (int)current.getY();

		// The 8 neighbours are read without bounds checks, so cells on the grid edge must not be
		// runnable.
		for (int i = -1; i < 2; i++){
			for (int j = -1; j < 2; j++){
				if (i!=0 || j!=0){
					if (ToolsTerrain.isRunnable(track.getTerrain(x+i,y+j))){
						// From a finish-line cell, steps whose dot product with the arrival
						// direction is >= 0 are skipped. Distances then spread only backwards
						// across the line.
						if (track.getTerrain(current) == Terrain.EndLine){
							if (track.getDirectionArrivee().scal(new Vecteur(i,j)) >= 0){
								continue;
							}
						}


						// |i|+|j| is 1 for a straight step (cost 10) and 2 for a diagonal (cost
						// 14).
						double newDist = Math.min(dist[x+i][y+j],dist[x][y]+calcDist(Math.abs(i)+Math.abs(j)));
						if (dist[x+i][y+j] == Double.MAX_VALUE){
							// la distance n'a pas encore été fixée 
							dist[x+i][y+j] = newDist;
							s.offer(new Vecteur(x+i,y+j));
						}
						else if (dist[x+i][y+j] < Double.MAX_VALUE && newDist < dist[x+i][y+j]){
							// le nouveau chemin est plus intéressant que l'ancien
							Vecteur v = new Vecteur(x+i,y+j);
							// The cell is taken out before dist changes and put back after, which
							// keeps the queue order valid.
							s.remove(v); // on le mets à jour
							dist[x+i][y+j] = newDist;
							s.offer(new Vecteur(x+i,y+j));
						}
					}
				}
			}
		}

	}

	/**
	 * Converti un déplacement en une distance réelle
	 * @param i 0<=i<=2 : déplacement
	 * @return La distance réelle en cm
	 * @throws DijException 
	 */
	private double calcDist(int i) throws DijException {
		// 14 approximates 10*sqrt(2) ≈ 14.14.
		if (i == 1)
			return 10;
		else if (i == 2)
			return 14; // selon Pythagore
		else
			throw new DijException("passage impossible");
	}

	public void add(UpdateEventListener listener) {listeners.add(listener); }

	public void update() {
		for (UpdateEventListener li: listeners){
			li.manageUpdate();
		}
	}

	public Vecteur getCurrent(){
		return current;
	}
	
	/**
	 * Renvoie la valeur de dijkstra en (x,y)
	 * @param x : abscisse de dist
	 * @param y : ordonnée de dist
	 * @return la distance
	 */
	public double getDist(int x,int y){
		// x is the row and y is the column.
		return dist[x][y];
	}

	/**
	 * Renvoie la valeur d'un terrain vers l'arrivée la plus proche sous forme
	 * d'un tableau de double de hauteur h et de longueur l
	 * @return Le tableau des distances vers l'arrivée la plus proche
	 */
	public double[][] getDist() {
		// Returns the internal array itself.
		return dist;
	}
	
	/** permet de savoir si ce dijkstra a été calculé                                                                                                            
	 * @return true si les distances ont été calculées                                                                                                          
	 */
	public boolean isComputed() {
		return computed;
	}
}
