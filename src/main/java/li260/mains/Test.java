/*
 * Opens a window titled coucou showing result.png, the image MainListePoints writes, and exits the
 * program when the window is closed.
 */
package li260.mains;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Test {

	public static void main(String[] args) throws IOException {
		JFrame fen2 = new JFrame("coucou");
		fen2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fen2.add(new JLabel(new ImageIcon(ImageIO.read(new File("result.png")))));
		fen2.setVisible(true);
		fen2.pack();
	}
}
