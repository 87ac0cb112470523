/*
 * Plain mutable holder pairing a float weight with a count and an index.
 */
package com.cloud.hisavana.sdk;

public class WeightedEntry {
    public float weight;
    public int count;
    public int index;
}
