/*
 * Declares the same permission name constant, reachable here as Manifest.permission.C2D_MESSAGE.
 */
package com.zenvolin.quit_helper;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.brivolio.worldspon.permission.C2D_MESSAGE";
  }
}
