package com.brarolia.library.gson;

/**
 * Thrown when a reply the library reads is not the JSON it expects.
 */
public class JsonParseException extends RuntimeException {
    public JsonParseException(String msg) {
        super(msg);
    }
}
