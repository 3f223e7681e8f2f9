/*
 * Holds the shared permission name string as Manifest.permission.C2D_MESSAGE for this package.
 */
package com.tonyodev.fetch;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
