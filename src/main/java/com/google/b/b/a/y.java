package com.google.b.b.a;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class y {
   public static final TypeAdapter a = TypeAdapters.CLASS;
   public static final TypeAdapterFactory b;
   public static final TypeAdapter c;
   public static final TypeAdapterFactory d;
   public static final TypeAdapter e;
   public static final TypeAdapter f;
   public static final TypeAdapterFactory g;
   public static final TypeAdapter h;
   public static final TypeAdapterFactory i;
   public static final TypeAdapter j;
   public static final TypeAdapterFactory k;
   public static final TypeAdapter l;
   public static final TypeAdapterFactory m;
   public static final TypeAdapter n;
   public static final TypeAdapter o;
   public static final TypeAdapter p;
   public static final TypeAdapter q;
   public static final TypeAdapterFactory r;
   public static final TypeAdapter s;
   public static final TypeAdapterFactory t;
   public static final TypeAdapter u;
   public static final TypeAdapter v;
   public static final TypeAdapter w;
   public static final TypeAdapterFactory x;
   public static final TypeAdapter y;
   public static final TypeAdapterFactory z;
   public static final TypeAdapter A;
   public static final TypeAdapterFactory B;
   public static final TypeAdapter C;
   public static final TypeAdapterFactory D;
   public static final TypeAdapter E;
   public static final TypeAdapterFactory F;
   public static final TypeAdapter G;
   public static final TypeAdapterFactory H;
   public static final TypeAdapter I;
   public static final TypeAdapterFactory J;
   public static final TypeAdapterFactory K;
   public static final TypeAdapter L;
   public static final TypeAdapterFactory M;
   public static final TypeAdapter N;
   public static final TypeAdapterFactory O;
   public static final TypeAdapter P;
   public static final TypeAdapterFactory Q;
   public static final TypeAdapterFactory R;

   static {
      // Each adapter field is assigned before any factory that wraps it, and the compiler rejects
      // reading a blank final earlier. Factories capture the adapter value passed at call time.
      b = a(Class.class, a);
      c = TypeAdapters.BIT_SET;
      d = a(BitSet.class, c);
      e = TypeAdapters.BOOLEAN;
      f = TypeAdapters.BOOLEAN_AS_STRING;
      // Only e is registered for both boolean and Boolean; f is exposed but wrapped by no factory
      // here.
      g = a(Boolean.TYPE, Boolean.class, e);
      h = TypeAdapters.BYTE;
      i = a(Byte.TYPE, Byte.class, h);
      j = TypeAdapters.SHORT;
      k = a(Short.TYPE, Short.class, j);
      l = TypeAdapters.INTEGER;
      // n, o and p follow without factories of their own, so they are reachable only through these
      // fields.
      m = a(Integer.TYPE, Integer.class, l);
      n = TypeAdapters.LONG;
      o = TypeAdapters.FLOAT;
      p = TypeAdapters.DOUBLE;
      q = new Gson().getAdapter(Number.class);
      // Registered for Number.class through the single-class helper, so it is not paired with any
      // primitive.
      r = a(Number.class, q);
      s = TypeAdapters.CHARACTER;
      t = a(Character.TYPE, Character.class, s);
      u = TypeAdapters.STRING;
      v = TypeAdapters.BIG_DECIMAL;
      w = TypeAdapters.BIG_INTEGER;
      // v and w are built alongside u but only u is wrapped for String.
      x = a(String.class, u);
      y = TypeAdapters.STRING_BUILDER;
      z = a(StringBuilder.class, y);
      A = TypeAdapters.STRING_BUFFER;
      B = a(StringBuffer.class, A);
      C = TypeAdapters.URL;
      D = a(URL.class, C);
      E = TypeAdapters.URI;
      F = a(URI.class, E);
      G = TypeAdapters.INET_ADDRESS;
      // Uses the b variant, unlike the URL, URI and UUID entries, which use the single-class a
      // variant.
      H = b(InetAddress.class, G);
      I = TypeAdapters.UUID;
      J = a(UUID.class, I);
      // K is created without a factory in this block.
      K = SqlTypesSupport.TIMESTAMP_FACTORY;
      L = TypeAdapters.CALENDAR;
      // Passes both Calendar and GregorianCalendar to the three-argument b variant, all bound to
      // L.
      M = b(Calendar.class, GregorianCalendar.class, L);
      N = TypeAdapters.LOCALE;
      O = a(Locale.class, N);
      P = TypeAdapters.JSON_ELEMENT;
      Q = b(JsonElement.class, P);
      // R is created last; a() takes no adapter, so it depends on no field above.
      R = a();
   }

   public static TypeAdapterFactory a() {
      return TypeAdapters.ENUM_FACTORY;
   }

   public static TypeAdapterFactory a(Class type, TypeAdapter typeAdapter) {
      return TypeAdapters.newFactory(type, typeAdapter);
   }

   /**
    * Argument order is unboxed first, boxed second, matching the au_2 constructor.
    */
   public static TypeAdapterFactory a(Class unboxed, Class boxed, TypeAdapter typeAdapter) {
      return new au_2(unboxed, boxed, typeAdapter);
   }

   public static TypeAdapterFactory b(Class clazz, TypeAdapter typeAdapter) {
      return TypeAdapters.newTypeHierarchyFactory(clazz, typeAdapter);
   }

   public static TypeAdapterFactory b(Class clazz, Class subclazz, TypeAdapter typeAdapter) {
      return TypeAdapters.newFactoryForMultipleTypes(clazz, subclazz, typeAdapter);
   }

}
