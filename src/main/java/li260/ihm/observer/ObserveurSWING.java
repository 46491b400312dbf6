/*
 * Callback contract for observers that draw through a Swing Graphics.
 */
package li260.ihm.observer;

import java.awt.Graphics;

public interface ObserveurSWING {
    void print(Graphics g);
}
