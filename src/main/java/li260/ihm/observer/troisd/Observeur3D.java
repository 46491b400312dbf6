/*
 * Contract for 3D view objects: integer position, color and an OpenGL draw.
 */
package li260.ihm.observer.troisd;

import java.awt.Color;

public interface Observeur3D {

    int getX();

    int getY();

    int getZ();

    Color getColor();

    void drawGL();
}
