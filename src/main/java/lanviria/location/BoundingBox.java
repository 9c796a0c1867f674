/*
 * Four edges of a coordinate box; the constructor swaps north and south when they are passed
 * reversed, so north() is never below south(), but east and west are stored unchecked.
 */
package lanviria.location;

public class BoundingBox {

  private double north;
  private double east;
  private double south;
  private double west;

  public BoundingBox(double north, double east, double south, double west) {
    double north_;
    double south_;
    if(south > north) {
      south_ = north;
      north_ = south;
    } else {
      south_ = south;
      north_ = north;
    }

    this.north = north_;
    this.east = east;
    this.south = south_;
    this.west = west;
  }

  public double north() {
    return north;
  }

  public double south() {
    return south;
  }

  public double west() {
    return west;
  }

  public double east() {
    return east;
  }

}
