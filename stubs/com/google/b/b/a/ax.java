// Stand-in for an obfuscated Gson factory: hands out one adapter for a class and its subclasses.
package com.google.b.b.a;

final class ax
  implements com.google.b.af
{
  final Class a;
  final com.google.b.ae b;

  ax( Class type, com.google.b.ae adapter )
  {
    this.a = type;
    this.b = adapter;
  }

  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    return a.isAssignableFrom( typeToken.a() ) ? b : null;
  }
}
