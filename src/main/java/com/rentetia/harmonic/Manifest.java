/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.rentetia.harmonic;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.rentetia.harmonic.permission.C2D_MESSAGE";
  }
}
