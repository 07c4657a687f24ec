package com.pellavio.sdk.device;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
