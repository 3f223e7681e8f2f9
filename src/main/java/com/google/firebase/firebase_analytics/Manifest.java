/*
 * Exposes one permission name as a string constant, reached as Manifest.permission.C2D_MESSAGE.
 */
package com.google.firebase.firebase_analytics;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
