package com.tcs.ipl.rrl;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
