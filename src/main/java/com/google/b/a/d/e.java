/*
 * Subclass of a that stores its name in the inherited field and returns the b_2 given at
 * construction from a().
 */
package com.google.b.a.d;

import com.google.b.a.b_2;

import java.util.Hashtable;

public class e extends a
{
  private e b = null;
  private Hashtable c = new Hashtable(17);

  private b_2 d;

  public e(String name, b_2 logger)
  {
    this.a = name;
    this.d = logger;
  }

  public b_2 a()
  {
    return this.d;
  }
}
