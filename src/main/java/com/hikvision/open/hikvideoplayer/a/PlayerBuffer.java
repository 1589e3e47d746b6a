/*
 * Plain holder of a byte array plus three public int counters, with no methods.
 */
package com.hikvision.open.hikvideoplayer.a;

public class PlayerBuffer {
    public byte[] data = null;
    public int size = 0;
    public int position = 0;
    public int capacity = 0;
}
