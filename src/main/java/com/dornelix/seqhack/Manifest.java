/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant for code.
 */
package com.dornelix.seqhack;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.dornelix.seqhack.permission.C2D_MESSAGE";
  }
}
