/*
 * Callback contract for observers that draw onto a buffered image.
 */
package li260.ihm.observer;

import java.awt.image.BufferedImage;

public interface ObserveurImage {
    void print(BufferedImage g);
}
