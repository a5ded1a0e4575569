package com.symeto;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
