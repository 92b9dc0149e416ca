// Stand-in for an obfuscated Gson factory: hands out one adapter for either of two classes, matched
// by exact class.
package com.google.b.b.a;

final class aw
  implements com.google.b.af
{
  final Class a;
  final Class b;
  final com.google.b.ae c;

  aw( Class baseType, Class subType, com.google.b.ae adapter )
  {
    this.a = baseType;
    this.b = subType;
    this.c = adapter;
  }

  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    Class rawType = typeToken.a();
    return rawType == a || rawType == b ? c : null;
  }
}
