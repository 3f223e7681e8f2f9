/*
 * Supplies the identical permission name constant within this package's Manifest.permission class.
 */
package com.google.firebase.installations.interop;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
