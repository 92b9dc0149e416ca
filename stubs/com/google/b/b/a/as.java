// Stand-in for an obfuscated Gson factory: hands out Gson's enum adapter for any enum type.
package com.google.b.b.a;

import com.google.gson.Gson;

final class as
  implements com.google.b.af
{
  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    Class rawType = typeToken.a();
    if ( !Enum.class.isAssignableFrom( rawType ) || rawType == Enum.class )
    {
      return null;
    }
    return new com.google.b.ae( new Gson().getAdapter( rawType ) );
  }
}
