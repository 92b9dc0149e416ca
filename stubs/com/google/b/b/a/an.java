// Stand-in for an obfuscated Gson factory: hands java.sql.Timestamp on to Gson's TIMESTAMP_FACTORY.
package com.google.b.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;

final class an
  implements com.google.b.af
{
  @Override
  public com.google.b.ae a( com.google.b.j gson, com.google.b.c.a_2 typeToken )
  {
    TypeAdapter adapter = SqlTypesSupport.TIMESTAMP_FACTORY.create( new Gson(), TypeToken.get( typeToken.a() ) );
    return adapter == null ? null : new com.google.b.ae( adapter );
  }
}
