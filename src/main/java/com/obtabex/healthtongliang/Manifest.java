package com.obtabex.healthtongliang;

/**
 * Custom permission names, prefixed with the application package.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.obtabex.healthtongliang.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.obtabex.healthtongliang.permission.RECEIVE_MSG";
  }
}
