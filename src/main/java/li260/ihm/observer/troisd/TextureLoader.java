/*
 * Converts an AWT image into an OpenGL 2D texture and needs a current GL context. Pixels are
 * packed row by row into a direct byte buffer as three RGB bytes each, so alpha is dropped. A new
 * texture name is then generated, bound, given linear filtering and filled from that buffer.
 */
package li260.ihm.observer.troisd;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureLoader {

    /**
     * Uploads the image as an RGB texture with linear filtering and returns its OpenGL id.
     */
    public static int loadTexture(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        System.out.println("w:" + w + " h: " + h);
        // Three bytes per pixel, so a 100x50 image takes 15000 bytes; the buffer is direct because
        // LWJGL hands it to native GL.
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 3);

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The int Color constructor keeps only red, green and blue from the packed pixel.
                Color c = new Color(img.getRGB(x, y));
                // byteValue wraps values above 127 to negative bytes, but the bit pattern is the
                // unsigned byte GL reads.
                buffer.put(Integer.valueOf(c.getRed()).byteValue());
                buffer.put(Integer.valueOf(c.getGreen()).byteValue());
                buffer.put(Integer.valueOf(c.getBlue()).byteValue());
            }
        }
        // flip sets the limit to the bytes written and the position to zero, so the upload reads
        // the buffer from its start.
        buffer.flip();
        System.out.println(buffer.capacity());

        IntBuffer tmp = BufferUtils.createIntBuffer(1);
        GL11.glGenTextures(tmp);
        int textureID = tmp.get();

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
        System.out.println("texture : " + textureID);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        // uploads the texture data and returns the ID of the texture
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, w, h,
                0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);

        return textureID;
    }


}
