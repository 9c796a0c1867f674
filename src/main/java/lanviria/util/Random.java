/*
 * One shared generator behind a static nextInt that returns 0 to n-1; n must be positive.
 */
package lanviria.util;

public class Random {
  static java.util.Random random = new java.util.Random();

  public static int nextInt(int n) {
    return random.nextInt(n);
  }
}
