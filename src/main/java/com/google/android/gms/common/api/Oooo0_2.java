/*
 * Empty abstract base whose one type parameter is bounded by OooOOOO_2.
 */
package com.google.android.gms.common.api;

public abstract class Oooo0_2<R extends OooOOOO_2> {
}
