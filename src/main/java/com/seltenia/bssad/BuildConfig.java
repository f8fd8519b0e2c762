package com.seltenia.bssad;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
