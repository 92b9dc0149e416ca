/*
 * Answers Gson's factory lookup for exactly two raw classes, a primitive such as int and its
 * wrapper Integer, with one shared adapter. TypeAdapters.newFactory(unboxed, boxed, adapter)
 * builds the instances, and the fields never change after construction, so a factory always hands
 * out the same adapter object.
 */
package com.google.b.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter for both the primitive and the boxed form of a type, matched by exact
 * class.
 */
final class PrimitiveAndBoxedFactory
  implements TypeAdapterFactory
{
  final Class unboxedType;
  final Class boxedType;
  final TypeAdapter adapter;

  PrimitiveAndBoxedFactory( Class unboxedType, Class boxedType, TypeAdapter adapter )
  {
    this.unboxedType = unboxedType;
    this.boxedType = boxedType;
    this.adapter = adapter;
  }

  @Override
  public TypeAdapter create( Gson gson, TypeToken typeToken )
  {
    Class rawType = typeToken.getRawType();
    // Any other raw type gets null, including subclasses; the gson argument is never read.
    return rawType != unboxedType && rawType != boxedType ? null : adapter;
  }

  @Override
  public String toString()
  {
    // The boxed name comes first, so the Integer pairing prints as
    // Factory[type=java.lang.Integer+int,adapter=...] followed by the adapter's own toString.
    return "Factory[type=" + boxedType.getName() + "+" + unboxedType.getName() + ",adapter=" + adapter + "]";
  }
}
