/*
 * Holds a single permission-name constant inside a nested permission class.
 */
package androidx.coordinatorlayout;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
