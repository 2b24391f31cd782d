/*
 * One enum instance runs each Runnable on a shared cached thread pool that grows as needed.
 */
package com.beltetix.lib_common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadUtils {
    INST;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
