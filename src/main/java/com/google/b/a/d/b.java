/*
 * Declares an empty interface, implemented together with d by the enum c.
 */
package com.google.b.a.d;

public abstract interface b
{
}
