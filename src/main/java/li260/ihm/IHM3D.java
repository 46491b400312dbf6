/*
 * Draws an OpenGL scene in an AWT canvas. On each paint it sets an orthographic camera aimed at a
 * movable target point, draws three axis cylinders and a sphere at that target, then has each
 * registered Observeur3D draw itself. Typed keys move the target, and paintGL asks for the next
 * repaint itself, so the scene is redrawn continuously.
 */
package li260.ihm;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import li260.ihm.observer.troisd.Observeur3D;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.AWTGLCanvas;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Cylinder;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.glu.Sphere;

/**
 * La fenêtre qui contiendra tous les objets 
 * qui dérivent de la classe Observeur3D
 */
public class IHM3D  extends AWTGLCanvas implements KeyListener {

	private ArrayList<Observeur3D> toDraw;
	private float x = 0;
	private float y = 0;
	private float z = 0;
	
	private float facteur = 10;

	/**
	 * Permet de redéfinir la taille de la fenêtre.
	 */
	public IHM3D() throws LWJGLException{

		this.setPreferredSize(new Dimension(1024,768));

		this.toDraw = new ArrayList<Observeur3D>();
		this.addKeyListener(this);
	}


	/**
	 * Set after the first paint, so texture and depth testing are enabled once, while the GL
	 * context is current.
	 */
	private boolean init = false;

	
	/**
	 * The Initialisation
	 */
	private void myinit(){
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
	}

	/**
	 * Give the settings of the view
	 */
	private void glsettings(){
		if(!init)
			myinit();
		init = true;

		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glViewport(0,0,this.getWidth(),this.getHeight());
		GL11.glClearColor(0.0f, 0.0f, 0.0f, 1);

		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// The view box spans twice the canvas size in x and y, and 4000 units in depth.
		GL11.glOrtho(-this.getWidth(),this.getWidth(), -this.getHeight(), this.getHeight(), -2000, 2000);
		
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		// The eye sits at (-300,-300,300) and looks at the target (x,y,z), with z as up.
		GLU.gluLookAt(-300,-300,300, x,y,z, 0,0,1);
	}

	private Sphere sphere = new Sphere();
	private Cylinder cyl = new Cylinder();
	
	/**
	 * Use to draw in the gl context
	 */
	@Override
	public void paintGL(){

		try {
			glsettings();

			GL11.glPushMatrix();
			
			GL11.glColor3f(1.0f,0.0f,0.0f);
			sphere.draw(30, 10, 10);

			GL11.glColor3f(1.0f,0.0f,0.0f);
			cyl.draw(10,10,100, 10, 10);

			// Rotating 90 degrees about -x moves the cylinder from the z axis onto +y. Each
			// rotation is undone right after, so the next draw starts from the unrotated frame.
			GL11.glRotatef(90,-1,0,0);
			GL11.glColor3f(0.0f,1.0f,0.0f);
			cyl.draw(10,10,100, 10, 10);
			GL11.glRotatef(-90,-1,0,0);

			GL11.glRotatef(90,0,1,0);
			GL11.glColor3f(0.0f,0.0f,1.0f);
			cyl.draw(10,10,100, 10, 10);
			GL11.glRotatef(-90,0,1,0);
			

			GL11.glTranslatef(x,y,z);
			sphere.draw(50, 10, 10);
			GL11.glTranslatef(-x,-y,-z);
			
			GL11.glColor3f(1.0f,1.0f,1.0f);


			for(Observeur3D d : toDraw)
				d.drawGL();	

			GL11.glPopMatrix();
			
			this.swapBuffers();
			this.repaint();
		} catch(LWJGLException e) {
			throw new RuntimeException(e);
		}
	}

	public void add(Observeur3D d){
		toDraw.add(d);
	}


	@Override
	public void keyPressed(KeyEvent e) {
	}


	@Override
	public void keyReleased(KeyEvent e) {
	}


	@Override
	public void keyTyped(KeyEvent e) {
		System.out.println("x, y, z:"+x+" "+y+" "+z);
		
		// Lowercase adds facteur and uppercase subtracts it, so typing x three times puts the
		// target at x=30. The values printed above are the ones before this key.
		if(e.getKeyChar() == 'z') z+= facteur;
		if(e.getKeyChar() == 'Z') z-= facteur;
		
		if(e.getKeyChar() == 'x') x+= facteur;
		if(e.getKeyChar() == 'X') x-= facteur;
		
		if(e.getKeyChar() == 'y') y+= facteur;
		if(e.getKeyChar() == 'Y') y-= facteur;
	}
}
