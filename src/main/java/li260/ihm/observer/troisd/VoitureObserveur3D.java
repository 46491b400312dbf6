/*
 * Shows a car in a 3D view as a textured square centered on its truncated position. The
 * constructor reads voiture.png from the working directory. The first drawGL call turns that image
 * into an OpenGL texture, and its id is reused on later calls. getColor reports red while the car
 * skids and yellow otherwise.
 */
package li260.ihm.observer.troisd;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import li260.voiture.Voiture;

import org.lwjgl.opengl.GL11;

public class VoitureObserveur3D implements Observeur3D {


    private Voiture voiture;
    private Color color;

    private Color colorDerape;
	private BufferedImage im;
	private Integer textureID;
	/**
	 * Side of the drawn square; size/2 is integer division, giving 25 here.
	 */
	private int size;

    public VoitureObserveur3D(Voiture voiture) {
        this.voiture = voiture;
        color = Color.yellow;
        colorDerape = Color.red;
        size = 50;
        try {
			im = ImageIO.read(new File("voiture.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// null marks the texture as not yet uploaded.
		textureID = null;
    }

    @Override
    public int getX() {
        return (int) voiture.getPosition().getX();
    }

    @Override
    public int getY() {
        return (int) voiture.getPosition().getY();
    }

    @Override
    public int getZ() {
        return 0;
    }

    public Color getColor() {
        if (voiture.getDerapage()) {
            return colorDerape;
        }
        return color;
    }

	@Override
	public void drawGL() {
		// texture is loaded lazily, once a GL context exists
		if(textureID == null) {
			textureID = TextureLoader.loadTexture(im);
		}
	
		// White, so the texture's colors are not tinted under GL's default modulate mode.
		GL11.glColor3f(1,1,1);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
		GL11.glBegin(GL11.GL_QUADS);
			GL11.glTexCoord2f(0,0);
			// With size 50, a car at (100,200) spans x 75 to 125 and y 175 to 225 at z 10; texture
			// corner (0,0) sits at the smallest x and y.
			GL11.glVertex3f(getX() - size/2, getY() - size/2, 10);
			GL11.glTexCoord2f(0,1);
			GL11.glVertex3f(getX() - size/2, getY() + size/2, 10);
			GL11.glTexCoord2f(1,1);
			GL11.glVertex3f(getX() + size/2, getY() + size/2, 10);
			GL11.glTexCoord2f(1,0);
			GL11.glVertex3f(getX() + size/2, getY() - size/2, 10);
		GL11.glEnd();
	}
}
