/*
 * Holds a key's integer code and property, each written through its own setter.
 */
package com.brarolia.library.module;

public class KeyInfo {
    private int keyCode;
    private int keyProperty;

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setKeyProperty(int keyProperty) {
        this.keyProperty = keyProperty;
    }
}
