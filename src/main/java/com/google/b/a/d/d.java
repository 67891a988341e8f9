/*
 * Interface with one accessor method that returns a b_2 instance.
 */
package com.google.b.a.d;

import com.google.b.a.b_2;

public abstract interface d
{
  public abstract b_2 a();
}
