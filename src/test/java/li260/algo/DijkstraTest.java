/*
 * Tests the distance table computed from the finish line on small text tracks, and checks that a
 * saved table reloads unchanged.
 */
package li260.algo;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;

import li260.algo.factory.DijkstraFactoryFromFile;
import li260.algo.factory.DijkstraSaverToFile;
import li260.circuit.Circuit;
import li260.circuit.factory.CircuitFactoryFromFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DijkstraTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Counts the update notifications sent during the Dijkstra run.
	 */
	private int updates = 0;

	@Test
	public void distancesGrowBackwardsFromTheFinishLine() {
		// Width 8 and height 6: a grass border with road inside, and a finish column at column 5
		// on rows 1 to 3.
		Circuit c = new CircuitFactoryFromFile(new ByteArrayInputStream(
				"8\n6\ngggggggg\ng....!.g\ng....!.g\ng....!.g\ng......g\ngggggggg\n".getBytes())).build();
		Dijkstra d = new Dijkstra(c);
		// The listener is registered before compute so it sees every notification.
		d.add(() -> updates++);
		d.compute();
		assertTrue(d.isComputed());
		assertEquals(0, d.getDist(2, 5), 0);
		// A straight step costs 10 and a diagonal step costs 14, as (2,4) = 10 and (4,4) = 14
		// show.
		assertEquals(10, d.getDist(2, 4), 0);
		assertEquals(20, d.getDist(2, 3), 0);
		assertEquals(14, d.getDist(4, 4), 0);
		assertEquals(24, d.getDist(4, 3), 0);
		// the cells past the line are reached the long way round
		assertEquals(34, d.getDist(4, 6), 0);
		assertEquals(48, d.getDist(2, 6), 0);
		// Grass cells keep Double.MAX_VALUE, which marks a cell that was never reached.
		assertEquals(Double.MAX_VALUE, d.getDist(0, 0), 0);
		// one notification per road cell: a lowered cell leaves the queue before it comes back
		assertEquals(24, updates);
	}

	@Test
	public void savedTableLoadsBackComputed() {
		Circuit c = new CircuitFactoryFromFile(new ByteArrayInputStream(
				"5\n4\nggggg\ng.!.g\ng...g\nggggg\n".getBytes())).build();
		Dijkstra d = new Dijkstra(c);
		d.compute();
		// The file lives in the JUnit temporary folder, which is removed after the test.
		String f = new File(tmp.getRoot(), "d.dij").getPath();
		new DijkstraSaverToFile(d, f).save();
		Dijkstra loaded = new DijkstraFactoryFromFile(f).build();
		assertTrue(loaded.isComputed());
		assertArrayEquals(d.getDist(), loaded.getDist());
		// A missing file makes the factory return null instead of throwing.
		assertNull(new DijkstraFactoryFromFile(new File(tmp.getRoot(), "none").getPath()).build());
	}
}
