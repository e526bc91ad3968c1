/*
 * Mutable single-value holder whose public argValue starts null.
 */
package com.bravodex.radarflow.cs2java;

public final class OutObject<T> {
    public T argValue;
}
