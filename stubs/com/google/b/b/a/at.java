// Stand-in for an obfuscated Gson factory: hands out one adapter for exactly one class.
package com.google.b.b.a;

final class at
  implements com.google.b.af
{
  final Class a;
  final com.google.b.ae b;

  at( Class type, com.google.b.ae adapter )
  {
    this.a = type;
    this.b = adapter;
  }

  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    return typeToken.a() == a ? b : null;
  }
}
