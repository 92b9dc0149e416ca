// Stand-in for an obfuscated Gson factory: hands out one adapter for either of two classes, matched
// by exact class, as au_2 does.
package com.google.b.b.a;

final class aw
  implements com.google.b.af
{
  final au_2 a;

  aw( Class baseType, Class subType, com.google.b.ae adapter )
  {
    this.a = new au_2( baseType, subType, adapter );
  }

  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    return a.a( gson, typeToken );
  }
}
