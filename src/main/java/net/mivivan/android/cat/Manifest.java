/*
 * Defines this package's copy of the shared permission name string constant; callers inline its
 * literal.
 */
package net.mivivan.android.cat;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
