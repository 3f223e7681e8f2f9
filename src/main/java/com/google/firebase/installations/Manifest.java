/*
 * Gives this package the same permission name string under Manifest.permission.C2D_MESSAGE.
 */
package com.google.firebase.installations;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
