/*
 * Runs MainSemaine2.main and checks that it writes test.png to the working directory with more
 * than 50 orange pixels.
 */
package li260.mains;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MainSemaine2Test {

	@Test
	public void drawsTheFixedCommandsPathOnTestPng() throws Exception {
		File f = new File("test.png");
		// Deleting the file first makes sure the image read below comes from this run.
		f.delete();
		MainSemaine2.main(new String[0]);
		BufferedImage im = ImageIO.read(f);
		int orange = 0;
		for (int i = 0; i < im.getWidth(); i++)
			for (int j = 0; j < im.getHeight(); j++)
				if (im.getRGB(i, j) == Color.orange.getRGB())
					orange++;
		assertTrue(orange > 50);
	}
}
