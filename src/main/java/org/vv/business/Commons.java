/*
 * Holds the largest and smallest font sizes as mutable static floats.
 */
package org.vv.business;

public class Commons {
    public static float FONT_SIZE_MAX = 23;
    public static float FONT_SIZE_MIN = 13;
}
