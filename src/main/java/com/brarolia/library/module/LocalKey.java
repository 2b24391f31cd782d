package com.brarolia.library.module;

/**
 * A user's key for one lock, as the lock-key service hands it out; authCode is hex.
 */
public class LocalKey {
    public String keyId;
    public String mac;
    public String authCode;
}
