package com.brarolia.library.config;

public final class BuildConfig {
    /** Set by EdenApi from its isDebug argument; turns on the library's logging. */
    public static boolean debug;
}
