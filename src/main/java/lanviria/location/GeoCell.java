package lanviria.location;

/**
 * Names the cells of a grid over the globe: each character of a cell name splits its parent cell
 * into 4 x 4 and picks one part, so a name of n characters stands for a cell 4^n times narrower
 * than the world, and nearby points share the leading characters of their names.
 */
public final class GeoCell {

    private static final String ALPHABET = "0123456789abcdef";
    private static final int GRID = 4;

    private GeoCell() {
    }

    /**
     * The name, resolution characters long, of the cell that holds the point.
     */
    public static String compute(double latitude, double longitude, int resolution) {
        double north = 90, south = -90, east = 180, west = -180;
        StringBuilder cell = new StringBuilder(resolution);
        for (int i = 0; i < resolution; i++) {
            double height = (north - south) / GRID;
            double width = (east - west) / GRID;
            int row = Math.min(GRID - 1, Math.max(0, (int) ((latitude - south) / height)));
            int column = Math.min(GRID - 1, Math.max(0, (int) ((longitude - west) / width)));
            cell.append(ALPHABET.charAt(row * GRID + column));
            south += row * height;
            north = south + height;
            west += column * width;
            east = west + width;
        }
        return cell.toString();
    }

    /**
     * The bounds of a cell that compute named.
     */
    public static BoundingBox computeBox(String cell) {
        double north = 90, south = -90, east = 180, west = -180;
        for (int i = 0; i < cell.length(); i++) {
            int index = ALPHABET.indexOf(cell.charAt(i));
            if (index < 0) {
                throw new IllegalArgumentException("Not a cell name: " + cell);
            }
            double height = (north - south) / GRID;
            double width = (east - west) / GRID;
            south += (index / GRID) * height;
            north = south + height;
            west += (index % GRID) * width;
            east = west + width;
        }
        return new BoundingBox(north, east, south, west);
    }
}
