/*
 * Exposes the app's permission name as a compile-time string constant.
 */
package com.vg.racinginlimousine3d;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.vg.racinginlimousine3d.permission.C2D_MESSAGE";
  }
}
