/*
 * Single enum instance that, when constructed, creates a b_2, passes it a_2.DEBUG, wraps it in an
 * e, and returns that b_2 from a().
 */
package com.google.b.a.d;

import com.google.b.a.a_2;
import com.google.b.a.b_2;

import java.util.Hashtable;

public enum c
  implements b, d
{

  INSTANCE;
  
  private Hashtable c = new Hashtable(43);
  private e b;

  private c()
  {
    b_2 logger = new b_2("", this);
    logger.a(a_2.DEBUG);
    this.b = new e("", logger);
  }

  public b_2 a()
  {
    return this.b.a();
  }
}
