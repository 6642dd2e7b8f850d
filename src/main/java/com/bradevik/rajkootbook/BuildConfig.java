package com.bradevik.rajkootbook;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
