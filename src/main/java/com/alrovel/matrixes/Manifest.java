package com.alrovel.matrixes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Constant holding the full name of the app's C2D_MESSAGE permission.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.alrovel.matrixes.permission.C2D_MESSAGE";
  }
}
