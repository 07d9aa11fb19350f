package com.calreren.onlineshoppingindia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
