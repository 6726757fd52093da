/*
 * Holds the binding-property id table, whose single entry _all is zero.
 */
package com.velrira;

public class BR {
    public static final int _all = 0;
}
