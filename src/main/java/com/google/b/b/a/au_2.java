package com.google.b.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter for both the primitive and the boxed form of a type, matched by exact
 * class.
 */
final class au_2
  implements TypeAdapterFactory
{
  final Class a;
  final Class b;
  final TypeAdapter c;

  au_2( Class unboxedType, Class boxedType, TypeAdapter adapter )
  {
    this.a = unboxedType;
    this.b = boxedType;
    this.c = adapter;
  }

  @Override
  public TypeAdapter create( Gson gson, TypeToken typeToken )
  {
    Class rawType = typeToken.getRawType();
    // Any other raw type gets null, including subclasses; the gson argument is never read.
    return rawType != a && rawType != b ? null : c;
  }

  @Override
  public String toString()
  {
    return "Factory[type=" + b.getName() + "+" + a.getName() + ",adapter=" + c + "]";
  }
}
