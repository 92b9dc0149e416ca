package com.google.b.b.a;

/**
 * Hands out one adapter for both the primitive and the boxed form of a type, matched by exact
 * class.
 */
final class au_2
  implements com.google.b.af
{
  final Class a;
  final Class b;
  final com.google.b.ae c;

  au_2( Class unboxedType, Class boxedType, com.google.b.ae adapter )
  {
    this.a = unboxedType;
    this.b = boxedType;
    this.c = adapter;
  }

  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    Class rawType = typeToken.a();
    // Any other raw type gets null, including subclasses; the gson argument is never read.
    return rawType != a && rawType != b ? null : c;
  }

  @Override
  public String toString()
  {
    return "Factory[type=" + b.getName() + "+" + a.getName() + ",adapter=" + c + "]";
  }
}
