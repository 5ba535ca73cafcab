package com.nornedor.srimadbhagvadgeeta;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
