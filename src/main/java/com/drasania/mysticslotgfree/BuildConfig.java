package com.drasania.mysticslotgfree;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
