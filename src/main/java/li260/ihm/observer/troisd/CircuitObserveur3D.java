/*
 * Renders the circuit picture as one textured quad for a 3D view. The image is built in the
 * constructor, but the GL texture is created only on the first drawGL call, and its id is reused
 * after that.
 */
package li260.ihm.observer.troisd;

import java.awt.Color;
import java.awt.image.BufferedImage;

import li260.circuit.Circuit;
import li260.circuit.ToolsTerrain;

import org.lwjgl.opengl.GL11;

/**
 * Draws the track picture as a texture on the plane z=0, one GL unit per cell (x = row, y = column),
 * the units of the car's position.
 */
public class CircuitObserveur3D implements Observeur3D {

	private Circuit track;
	private BufferedImage im;
	/**
	 * Null until the first drawGL call; after that it holds the id the texture loader returned.
	 */
	private Integer textureID;

	public CircuitObserveur3D(Circuit track) {
		this.track = track;
		im = ToolsTerrain.imageFromCircuit(track);
		textureID = null;
	}

	@Override
	public int getX() {
		return 0;
	}

	@Override
	public int getY() {
		return 0;
	}

	@Override
	public int getZ() {
		return 0;
	}

	@Override
	public Color getColor() {
		return Color.white;
	}

	@Override
	public void drawGL() {
		// texture is loaded lazily, once a GL context exists
		if (textureID == null) {
			textureID = TextureLoader.loadTexture(im);
		}
		// Height is the number of rows and spans GL x; width spans GL y.
		int h = track.getHeight();
		int w = track.getWidth();

		// A white base colour leaves the texture's colours untinted under the default modulate
		// mode.
		GL11.glColor3f(1, 1, 1);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
		GL11.glBegin(GL11.GL_QUADS);
			// Corners (0,0), (0,w), (h,w), (h,0) get texture coordinates (0,0), (0,1), (1,1),
			// (1,0), so the first texture coordinate runs along the rows and the second along the
			// columns.
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex3f(0, 0, 0);
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex3f(0, w, 0);
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex3f(h, w, 0);
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex3f(h, 0, 0);
		GL11.glEnd();
	}
}
