/*
 * Tests the track formats and builders: the text round trip, rejection of malformed text,
 * conversion to and from images, the generated open track, the safe filter, and the area that
 * CircuitImpl2 forces to road.
 */
package li260.circuit;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import li260.algo.Dijkstra;
import li260.circuit.factory.CircuitFactoryFromAlgo;
import li260.circuit.factory.CircuitFactoryFromFile;
import li260.circuit.factory.CircuitFactoryFromImage;
import li260.geometry.Vecteur;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CircuitTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Width 6 and height 4, then one line per row using the Terrain characters; the start '*' is
	 * at row 1, column 4 and the finish '!' at row 2, column 3.
	 */
	static final String TRK = "6\n4\ngbbggg\ng.rw*g\ng..!.g\ngggggg\n";

	static Circuit load(String text) {
		return new CircuitFactoryFromFile(new ByteArrayInputStream(text.getBytes())).build();
	}

	@Test
	public void savedTrackReadsBackAsTheSameFile() throws Exception {
		Circuit c = load(TRK);
		assertEquals(6, c.getWidth());
		assertEquals(4, c.getHeight());
		assertEquals(Terrain.StartPoint, c.getTerrain(c.getPointDepart()));
		assertEquals(new Vecteur(1, 4), c.getPointDepart());
		assertEquals(1, c.getArrivees().size());
		assertEquals(new Vecteur(2, 3), c.getArrivees().get(0));
		File f = tmp.newFile("t.trk");
		new CircuitSaver(f.getPath()).save(c);
		// Saving must reproduce the input byte for byte: width, height, then the rows in the same
		// layout.
		assertEquals(TRK, new String(Files.readAllBytes(f.toPath())));
	}

	@Test
	public void malformedTrackGivesNull() {
		// Three rejected inputs: a row shorter than the width, fewer rows than the height, and an
		// unknown character.
		assertNull(load("6\n4\ngggggg\ng..g\ng....g\ngggggg\n"));
		assertNull(load("6\n4\ngggggg\ng....g\ngggggg\n"));
		assertNull(load("6\n4\ngggggg\ng.?..g\ng....g\ngggggg\n"));
	}

	@Test
	public void imageTrackHasTheColoursTerrainsAndSavesATrk() throws Exception {
		Circuit c = new CircuitFactoryFromFile("track/1_safe.trk").build();
		BufferedImage im = ToolsTerrain.imageFromCircuit(c);
		// The start cell is painted black before the image is saved, and the start read back from
		// the image must equal the original one.
		im.setRGB((int) c.getPointDepart().getX(), (int) c.getPointDepart().getY(), Color.black.getRGB());
		File png = tmp.newFile("t.png");
		ImageIO.write(im, "png", png);

		// Building from the PNG must also leave a t.trk beside it that is identical to the source
		// track file.
		Circuit fromImage = new CircuitFactoryFromImage(png.getPath()).build();
		assertEquals(c.getPointDepart(), fromImage.getPointDepart());
		assertArrayEquals(c.getMatrix(), fromImage.getMatrix());
		assertArrayEquals(Files.readAllBytes(new File("track/1_safe.trk").toPath()),
				Files.readAllBytes(new File(tmp.getRoot(), "t.trk").toPath()));
		// an unknown colour is read as grass
		assertEquals(Terrain.Herbe, ToolsTerrain.terrainFromColor(Color.orange.getRGB()));
		assertEquals(Terrain.BandeRouge, ToolsTerrain.terrainFromColor(Color.red.getRGB()));
	}

	@Test
	public void missingOrNonImageFileFailsWithTheReadError() throws Exception {
		File txt = tmp.newFile("t.txt");
		Files.write(txt.toPath(), TRK.getBytes());
		for (String path : new String[] { new File(tmp.getRoot(), "none.png").getPath(), txt.getPath() })
			assertThrows(UncheckedIOException.class, () -> new CircuitFactoryFromImage(path).build());
	}

	@Test
	public void algoTrackIsAnOpenFieldWithAFinishGate() {
		// For these arguments the start must land at (15, 15) and every finish cell at column 55.
		Circuit c = new CircuitFactoryFromAlgo(60, 60, 5).build();
		assertEquals(new Vecteur(15, 15), c.getPointDepart());
		assertEquals(Terrain.Herbe, c.getTerrain(2, 30));
		assertFalse(c.getArrivees().isEmpty());
		for (Vecteur a : c.getArrivees())
			assertEquals(55, a.getY(), 0);
		Dijkstra d = new Dijkstra(c);
		// Distances over the whole grid; at least 95% of the runnable cells must get a finite
		// distance.
		d.compute();
		// the noise leaves the field open: nearly every road cell leads to the gate
		int runnable = 0, reached = 0;
		for (int i = 0; i < 60; i++) {
			for (int j = 0; j < 60; j++) {
				if (ToolsTerrain.isRunnable(c.getTerrain(i, j))) {
					runnable++;
					if (d.getDist(i, j) < Double.MAX_VALUE)
						reached++;
				}
			}
		}
		assertTrue(reached > 0.95 * runnable);
		// the noise never covers the start or a cell of the gate
		for (int k = 0; k < 50; k++) {
			c = new CircuitFactoryFromAlgo(60, 60, 5).build();
			assertEquals(Terrain.StartPoint, c.getTerrain(c.getPointDepart()));
			assertEquals(10, c.getArrivees().size());
		}
	}

	@Test
	public void filtreSafeRemovesOneCellHighRoad() {
		// Row 3 is a single road row between grass rows, while rows 5 and 6 form a road band two
		// rows high.
		Circuit c = load("7\n8\nggggggg\nggggggg\nggggggg\ng.....g\nggggggg\ng.....g\ng.....g\nggggggg\n");
		Terrain[][] m = c.getMatrix();
		// Filters the matrix in place, since the asserts read m afterwards.
		FiltreCircuit.filtreSafe(m);
		// The lone road row turns to grass, while the two-row band stays road.
		assertEquals(Terrain.Herbe, m[3][3]);
		assertEquals(Terrain.Route, m[5][3]);
	}

	@Test
	public void circuitImpl2ForcesRoadInItsArea() {
		// An all-grass 600 by 600 matrix, so any road read back must come from CircuitImpl2
		// itself.
		Terrain[][] m = new Terrain[600][600];
		for (Terrain[] row : m)
			java.util.Arrays.fill(row, Terrain.Herbe);
		Circuit c = new CircuitImpl2(m, new Vecteur(0, 0), new Vecteur(0, 1), new Vecteur(0, 1));
		assertEquals(Terrain.Route, c.getTerrain(new Vecteur(400.5, 560.5)));
		// The same column at row 300 stays grass, so the forced area depends on the row as well.
		assertEquals(Terrain.Herbe, c.getTerrain(300, 560));
	}
}
