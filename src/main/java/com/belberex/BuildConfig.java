package com.belberex;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
