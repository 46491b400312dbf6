package li260.circuit;

import java.awt.Color;
import java.awt.image.BufferedImage;

import li260.algo.Dijkstra;
import li260.geometry.Vecteur;

public class ToolsTerrain {

	/**
	 * Retourne le Terrain correpondant au char reçu en entrée
	 * @param c
	 * @throws TerrainException
	 */
	public static Terrain terrainFromChar(char c) throws TerrainException{
		switch (c){
		case 'b' : return Terrain.Eau;
		case 'g' : return Terrain.Herbe;
		case '.' : return Terrain.Route;
		case 'r' : return Terrain.BandeRouge;
		case 'w' : return Terrain.BandeBlanche;
		case '*' : return Terrain.StartPoint;
		case '!' : return Terrain.EndLine;
		default  : throw new TerrainException("Terrain inconnu : "+c);
		}
	}
	/**
	 * @param c
	 * @return un char à partir d'un Terrain
	 */
	public static char charFromTerrain(Terrain c){
		// Relies on Terrain.conversion being listed in ordinal order.
		return Terrain.conversion[c.ordinal()];
	}

	/**
	 * @param terrain
	 * Convertit un terrain en couleur
	 */
	public static int terrainToRGB(Terrain terrain) {
		switch (terrain){
		case Route: return Color.gray.getRGB();
		case Herbe: return Color.green.getRGB(); 
		case Eau: return Color.blue.getRGB();
		case Obstacle: return Color.black.getRGB(); 
		case BandeRouge: return Color.red.getRGB(); 
		case BandeBlanche: return Color.white.getRGB(); 
		case StartPoint: return Color.cyan.getRGB(); 
		// Not every colour maps back: cyan is read as EndLine, and Obstacle's black is read as
		// StartPoint.
		case EndLine: return Color.cyan.getRGB();
		default : return Color.orange.getRGB();
		}
	}
	/**
	 * Reconvertit une couleur en un terrain
	 */
	public static Terrain terrainFromColor(int c) {
		Color color = new Color(c);
		int red, green, blue;
		red = color.getRed();
		green = color.getGreen();
		blue = color.getBlue();
		// The order of the tests matters. White (255,255,255) fails the Route, StartPoint and
		// EndLine tests before it reaches BandeBlanche.
		if (green>blue+100 && green>red+100)
			return Terrain.Herbe;
		else if (blue > green + 100 && blue > red + 100)
			return Terrain.Eau;
		// l'arrivée est grise + le sol qui dépasse du début de la route ==> normal 
		else if (blue == green && blue == red && blue < 200 && blue > 10)
			return Terrain.Route;
		else if (blue == green && blue == red && blue < 10)
			return Terrain.StartPoint;
		else if (blue == green && blue > red + 100)
			return Terrain.EndLine;
		else if (blue == green && blue == red && blue == 255)
			return Terrain.BandeBlanche;
		else if (red>green+100 && red > blue + 100)
			return Terrain.BandeRouge;
		else{
			// An unmatched colour falls back to Herbe, which is not runnable.
			System.err.println("Unknown color switched to green ! "+red+" "+green+" "+blue);
			return Terrain.Herbe;
		}
	}

	/**
	 * @param t
	 * @return true si le terrain t est normalement conduisible 
	 */
	public static boolean isRunnable(Terrain t){ 
		// StartPoint, EndLine, Route and both bands all count as runnable.
		return t != Terrain.Herbe && t != Terrain.Eau && t != Terrain.Obstacle;
	}

	/**
	 * @param track
	 * Retourne une image qui correspond au circuit fourni
	 */
	public static BufferedImage imageFromCircuit(Circuit track) {
		// The image's x axis is the row index, so the image is transposed compared with width by
		// height.
		BufferedImage im = new BufferedImage(track.getHeight(),track.getWidth(), BufferedImage.TYPE_4BYTE_ABGR); 

		for (int i = 0; i < track.getHeight(); i++){
			for (int j = 0; j < track.getWidth(); j++){
				im.setRGB(i,j,terrainToRGB(track.getTerrain(i, j)));
			}
		}
		return im;
	}
	/**
	 * Renvoie la meilleur distance de dijkstra autour de la position position
	 * @param position une position par les conventions [height,width]
	 * @return la meilleur distance de dijkstra autour
	 */
	public static double lookForBestDijkAround(Dijkstra dijk,Vecteur position) {
		double dist = Double.MAX_VALUE;
		int x=(int)position.getX();
		int y=(int)position.getY();
		for (int i=-1;i<=1;i++){
			for (int j=-1; j<=1; j++){
				// Includes the cell itself and reads without bounds checks. Returns MAX_VALUE if
				// all 9 cells are unreached.
				if (dist>dijk.getDist(x+i, y+j)){
					dist = dijk.getDist(x+i, y+j);
				}
			}
		}
		return dist;
	}
}
