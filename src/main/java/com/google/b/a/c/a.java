/*
 * Declares an empty interface with no methods in this package.
 */
package com.google.b.a.c;

public abstract interface a
{
}
