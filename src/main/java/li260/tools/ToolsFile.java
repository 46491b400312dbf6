/*
 * Stores objects with Java serialization and command lists as plain text lines. Try-with-resources
 * closes every stream it opens, even on failure. The serialization helpers print errors to
 * standard error instead of throwing, while the command helpers let IOException reach the caller.
 */
package li260.tools;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import li260.voiture.Commande;

public class ToolsFile {

	/**
	 * Sérialise o dans le fichier filename ; une erreur est affichée
	 */
	public static void saveObject(String filename, Object o) {
		// Opening the stream truncates an existing file first, so a failed write can leave it
		// empty or partial.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filename))) {
			out.writeObject(o);
		} catch (IOException e) {
			System.err.println("Can't save " + filename + " : " + e);
		}
	}

	/**
	 * @return l'objet sérialisé dans filename, null si on ne peut pas le lire
	 */
	public static Object readObject(String filename) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filename))) {
			// The caller must cast the result and check it for null.
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			System.err.println("Can't read " + filename + " : " + e);
			return null;
		}
	}

	/**
	 * Sauve les commandes en texte : une commande "acc turn" par ligne
	 */
	public static void saveListeCommande(ArrayList<Commande> list, String filename) throws IOException {
		try (FileWriter fw = new FileWriter(filename)) {
			for (Commande c : list)
				fw.write(c.getAcc() + " " + c.getTurn() + "\n");
		}
	}

	public static ArrayList<Commande> loadListeCommande(String filename) throws IOException {
		try (InputStream in = new FileInputStream(filename)) {
			// This overload closes its file stream; the overload below leaves the stream it is
			// given open.
			return loadListeCommande(in);
		}
	}

	/**
	 * Lit les commandes écrites par saveListeCommande
	 */
	public static ArrayList<Commande> loadListeCommande(InputStream in) throws IOException {
		ArrayList<Commande> list = new ArrayList<Commande>();
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String buf;
		while ((buf = br.readLine()) != null) {
			// Fields must be separated by a single space after trimming. An empty line or a line
			// with one number makes parseDouble or s[1] throw an unchecked exception rather than
			// IOException.
			String[] s = buf.trim().split(" ");
			list.add(new Commande(Double.parseDouble(s[0]), Double.parseDouble(s[1])));
		}
		return list;
	}
}
