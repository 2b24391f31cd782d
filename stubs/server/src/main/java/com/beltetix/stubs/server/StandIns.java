// Starts the stand-ins of the app's servers (property server, ad server, lock-key service) on 127.0.0.1, in-process
// for tests (start/stop) or standalone (main, default ports 8090 / 9091 / 8092), and names them in the system
// properties that the app's RetrofitClient and the Bluetooth library read.
package com.beltetix.stubs.server;

import java.io.IOException;

public final class StandIns {
    public static final String PROPERTY = "propertymanager.server", AD = "propertymanager.adServer", KEY = "propertymanager.keyServer";

    private StandIns() {}

    /** (Re)starts all three with fresh data (port 0 = any free port), sets the system properties; returns {property, ad, key} ports. */
    public static synchronized int[] start(int propertyPort, int adPort, int keyPort) throws IOException {
        stop();
        int[] p = {PropertyServer.start(propertyPort), AdServer.start(adPort), KeyServer.start(keyPort)};
        System.setProperty(PROPERTY, "http://127.0.0.1:" + p[0]);
        System.setProperty(AD, "http://127.0.0.1:" + p[1]);
        System.setProperty(KEY, "http://127.0.0.1:" + p[2]);
        return p;
    }

    public static synchronized void stop() {
        PropertyServer.stop();
        AdServer.stop();
        KeyServer.stop();
    }

    public static void main(String[] args) throws IOException {
        int[] p = start(8090, 9091, 8092);
        System.out.println("property server: http://127.0.0.1:" + p[0] + "  (-D" + PROPERTY + ")");
        System.out.println("ad server:       http://127.0.0.1:" + p[1] + "  (-D" + AD + ")");
        System.out.println("lock-key server: http://127.0.0.1:" + p[2] + "  (-D" + KEY + ")");
    }
}
