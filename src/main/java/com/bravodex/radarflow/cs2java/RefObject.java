/*
 * Mutable single-value holder whose public argValue starts as the constructor argument.
 */
package com.bravodex.radarflow.cs2java;

public final class RefObject<T> {
    public T argValue;

    public RefObject(T refArg) {
        argValue = refArg;
    }
}
