/*
 * Abstract base class holding one protected string field that subclasses assign directly.
 */
package com.google.b.a.d;

public abstract class a
{

  protected String a;

  protected a()
  {
  }

}
