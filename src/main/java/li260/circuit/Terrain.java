/*
 * Lists the terrain kinds a track cell can have; conversion gives one character per kind, indexed
 * by ordinal.
 */
package li260.circuit;

/**
 * Les terrains d'un circuit
 */
public enum Terrain {
	Route, Herbe, Eau, Obstacle, BandeRouge, BandeBlanche, StartPoint, EndLine;

	/**
	 * Un caractère par terrain, dans l'ordre des ordinaux, ceux que lit ToolsTerrain.terrainFromChar
	 */
	public static char[] conversion = { '.', 'g', 'b', 'o', 'r', 'w', '*', '!' };
}
