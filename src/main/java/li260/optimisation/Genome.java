package li260.optimisation;

import java.util.ArrayList;

/**
 * Un génome : la liste de ses gènes
 */
public class Genome<Gene> extends ArrayList<Gene> {
}
