/*
 * Empty class with no members, holding no state or behaviour.
 */
package com.bravodex.radarflow.cs2java;

public class Test {
}
