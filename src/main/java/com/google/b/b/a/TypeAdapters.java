/*
 * Re-exposes Gson's built-in adapters and factories under this package. Most fields copy the
 * references from com.google.gson.internal.bind.TypeAdapters, NUMBER is fetched from a fresh Gson,
 * and the primitive/boxed pairs are wrapped in PrimitiveAndBoxedFactory. The static initializer
 * fills every field once, at class load, in the order written. The public helpers are thin
 * delegates that build further factories of the same kinds: exact class, primitive plus boxed,
 * type hierarchy, two classes, or any enum. Because every field is final, callers get the same
 * adapter and factory objects on every access.
 */
package com.google.b.b.a;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class TypeAdapters {
   /**
    * CLASS is the only field set at its declaration, and that runs before the static block, so
    * CLASS_FACTORY can already read it there.
    */
   public static final TypeAdapter CLASS = com.google.gson.internal.bind.TypeAdapters.CLASS;
   public static final TypeAdapterFactory CLASS_FACTORY;
   public static final TypeAdapter BIT_SET;
   public static final TypeAdapterFactory BIT_SET_FACTORY;
   public static final TypeAdapter BOOLEAN;
   public static final TypeAdapter BOOLEAN_AS_STRING;
   public static final TypeAdapterFactory BOOLEAN_FACTORY;
   public static final TypeAdapter BYTE;
   public static final TypeAdapterFactory BYTE_FACTORY;
   public static final TypeAdapter SHORT;
   public static final TypeAdapterFactory SHORT_FACTORY;
   public static final TypeAdapter INTEGER;
   public static final TypeAdapterFactory INTEGER_FACTORY;
   public static final TypeAdapter LONG;
   public static final TypeAdapter FLOAT;
   public static final TypeAdapter DOUBLE;
   public static final TypeAdapter NUMBER;
   public static final TypeAdapterFactory NUMBER_FACTORY;
   public static final TypeAdapter CHARACTER;
   public static final TypeAdapterFactory CHARACTER_FACTORY;
   public static final TypeAdapter STRING;
   public static final TypeAdapter BIG_DECIMAL;
   public static final TypeAdapter BIG_INTEGER;
   public static final TypeAdapterFactory STRING_FACTORY;
   public static final TypeAdapter STRING_BUILDER;
   public static final TypeAdapterFactory STRING_BUILDER_FACTORY;
   public static final TypeAdapter STRING_BUFFER;
   public static final TypeAdapterFactory STRING_BUFFER_FACTORY;
   public static final TypeAdapter URL;
   public static final TypeAdapterFactory URL_FACTORY;
   public static final TypeAdapter URI;
   public static final TypeAdapterFactory URI_FACTORY;
   public static final TypeAdapter INET_ADDRESS;
   public static final TypeAdapterFactory INET_ADDRESS_FACTORY;
   public static final TypeAdapter UUID;
   public static final TypeAdapterFactory UUID_FACTORY;
   public static final TypeAdapterFactory TIMESTAMP_FACTORY;
   public static final TypeAdapter CALENDAR;
   public static final TypeAdapterFactory CALENDAR_FACTORY;
   public static final TypeAdapter LOCALE;
   public static final TypeAdapterFactory LOCALE_FACTORY;
   public static final TypeAdapter JSON_ELEMENT;
   public static final TypeAdapterFactory JSON_ELEMENT_FACTORY;
   public static final TypeAdapterFactory ENUM_FACTORY;

   static {
      // Each adapter field is assigned before any factory that wraps it, and the compiler rejects
      // reading a blank final earlier. Factories capture the adapter value passed at call time.
      CLASS_FACTORY = newFactory(Class.class, CLASS);
      // These are the very adapter instances Gson uses by default, so JSON written or read through
      // them matches a plain Gson.
      BIT_SET = com.google.gson.internal.bind.TypeAdapters.BIT_SET;
      BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET);
      BOOLEAN = com.google.gson.internal.bind.TypeAdapters.BOOLEAN;
      BOOLEAN_AS_STRING = com.google.gson.internal.bind.TypeAdapters.BOOLEAN_AS_STRING;
      // Only BOOLEAN is registered for both boolean and Boolean; BOOLEAN_AS_STRING is exposed but
      // wrapped by no factory here.
      BOOLEAN_FACTORY = newFactory(Boolean.TYPE, Boolean.class, BOOLEAN);
      BYTE = com.google.gson.internal.bind.TypeAdapters.BYTE;
      // Each primitive pair goes through the three-argument newFactory, which builds a
      // PrimitiveAndBoxedFactory here instead of delegating to Gson; a request for byte or Byte
      // both get BYTE.
      BYTE_FACTORY = newFactory(Byte.TYPE, Byte.class, BYTE);
      SHORT = com.google.gson.internal.bind.TypeAdapters.SHORT;
      SHORT_FACTORY = newFactory(Short.TYPE, Short.class, SHORT);
      INTEGER = com.google.gson.internal.bind.TypeAdapters.INTEGER;
      // LONG, FLOAT and DOUBLE follow without factories of their own, so they are reachable only
      // through these fields.
      INTEGER_FACTORY = newFactory(Integer.TYPE, Integer.class, INTEGER);
      LONG = com.google.gson.internal.bind.TypeAdapters.LONG;
      FLOAT = com.google.gson.internal.bind.TypeAdapters.FLOAT;
      DOUBLE = com.google.gson.internal.bind.TypeAdapters.DOUBLE;
      // Unlike its neighbours, NUMBER is looked up through getAdapter on a new default Gson, so
      // loading this class constructs a Gson instance.
      NUMBER = new Gson().getAdapter(Number.class);
      // Registered for Number.class through the single-class helper, so it is not paired with any
      // primitive.
      NUMBER_FACTORY = newFactory(Number.class, NUMBER);
      CHARACTER = com.google.gson.internal.bind.TypeAdapters.CHARACTER;
      CHARACTER_FACTORY = newFactory(Character.TYPE, Character.class, CHARACTER);
      STRING = com.google.gson.internal.bind.TypeAdapters.STRING;
      BIG_DECIMAL = com.google.gson.internal.bind.TypeAdapters.BIG_DECIMAL;
      BIG_INTEGER = com.google.gson.internal.bind.TypeAdapters.BIG_INTEGER;
      // BIG_DECIMAL and BIG_INTEGER are built alongside STRING but only STRING is wrapped for String.
      STRING_FACTORY = newFactory(String.class, STRING);
      STRING_BUILDER = com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER;
      STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER);
      STRING_BUFFER = com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER;
      STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER);
      URL = com.google.gson.internal.bind.TypeAdapters.URL;
      // URL.class names the imported java.net.URL type while the bare URL is this class's field;
      // URI and UUID below work the same way.
      URL_FACTORY = newFactory(URL.class, URL);
      URI = com.google.gson.internal.bind.TypeAdapters.URI;
      URI_FACTORY = newFactory(URI.class, URI);
      // The hierarchy match below means subclasses such as Inet4Address also get INET_ADDRESS, as
      // the test checks, while the exact-class URL, URI and UUID factories answer their own class
      // only.
      INET_ADDRESS = com.google.gson.internal.bind.TypeAdapters.INET_ADDRESS;
      // Uses newTypeHierarchyFactory, unlike the URL, URI and UUID entries, which use the
      // single-class newFactory.
      INET_ADDRESS_FACTORY = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS);
      UUID = com.google.gson.internal.bind.TypeAdapters.UUID;
      UUID_FACTORY = newFactory(UUID.class, UUID);
      // TIMESTAMP_FACTORY is created without an adapter in this block.
      TIMESTAMP_FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;
      // CALENDAR_FACTORY matches Calendar and GregorianCalendar by exact class, so any other
      // Calendar subclass gets null from it.
      CALENDAR = com.google.gson.internal.bind.TypeAdapters.CALENDAR;
      // Passes both Calendar and GregorianCalendar to newFactoryForMultipleTypes, all bound to
      // CALENDAR.
      CALENDAR_FACTORY = newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, CALENDAR);
      LOCALE = com.google.gson.internal.bind.TypeAdapters.LOCALE;
      LOCALE_FACTORY = newFactory(Locale.class, LOCALE);
      JSON_ELEMENT = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT;
      // Hierarchy match again, so JsonObject, JsonArray and the other JsonElement subclasses all
      // reach JSON_ELEMENT.
      JSON_ELEMENT_FACTORY = newTypeHierarchyFactory(JsonElement.class, JSON_ELEMENT);
      // ENUM_FACTORY is created last; newEnumTypeHierarchyFactory() takes no adapter, so it depends
      // on no field above.
      ENUM_FACTORY = newEnumTypeHierarchyFactory();
   }

   /**
    * Returns Gson's single shared enum factory instead of building one, so every call yields the
    * same object; it answers any enum type, such as TimeUnit in the test, and null for other
    * types.
    */
   public static TypeAdapterFactory newEnumTypeHierarchyFactory() {
      return com.google.gson.internal.bind.TypeAdapters.ENUM_FACTORY;
   }

   /**
    * Gson's single-class factory matches the requested raw type exactly, so subclasses of type get
    * null; that is why NUMBER_FACTORY answers null for Integer.
    */
   public static TypeAdapterFactory newFactory(Class type, TypeAdapter typeAdapter) {
      return com.google.gson.internal.bind.TypeAdapters.newFactory(type, typeAdapter);
   }

   /**
    * Argument order is unboxed first, boxed second, matching the PrimitiveAndBoxedFactory
    * constructor.
    */
   public static TypeAdapterFactory newFactory(Class unboxed, Class boxed, TypeAdapter typeAdapter) {
      return new PrimitiveAndBoxedFactory(unboxed, boxed, typeAdapter);
   }

   /**
    * Answers clazz and every subclass of it, unlike newFactory, which takes clazz alone.
    */
   public static TypeAdapterFactory newTypeHierarchyFactory(Class clazz, TypeAdapter typeAdapter) {
      return com.google.gson.internal.bind.TypeAdapters.newTypeHierarchyFactory(clazz, typeAdapter);
   }

   /**
    * Only clazz and subclazz themselves are matched, with no hierarchy check, so a third subclass
    * of clazz gets null.
    */
   public static TypeAdapterFactory newFactoryForMultipleTypes(Class clazz, Class subclazz, TypeAdapter typeAdapter) {
      return com.google.gson.internal.bind.TypeAdapters.newFactoryForMultipleTypes(clazz, subclazz, typeAdapter);
   }

}
