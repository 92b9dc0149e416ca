package com.google.b.b.a;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class y {
   public static final com.google.b.ae a = new z();
   public static final com.google.b.af b;
   public static final com.google.b.ae c;
   public static final com.google.b.af d;
   public static final com.google.b.ae e;
   public static final com.google.b.ae f;
   public static final com.google.b.af g;
   public static final com.google.b.ae h;
   public static final com.google.b.af i;
   public static final com.google.b.ae j;
   public static final com.google.b.af k;
   public static final com.google.b.ae l;
   public static final com.google.b.af m;
   public static final com.google.b.ae n;
   public static final com.google.b.ae o;
   public static final com.google.b.ae p;
   public static final com.google.b.ae q;
   public static final com.google.b.af r;
   public static final com.google.b.ae s;
   public static final com.google.b.af t;
   public static final com.google.b.ae u;
   public static final com.google.b.ae v;
   public static final com.google.b.ae w;
   public static final com.google.b.af x;
   public static final com.google.b.ae y;
   public static final com.google.b.af z;
   public static final com.google.b.ae A;
   public static final com.google.b.af B;
   public static final com.google.b.ae C;
   public static final com.google.b.af D;
   public static final com.google.b.ae E;
   public static final com.google.b.af F;
   public static final com.google.b.ae G;
   public static final com.google.b.af H;
   public static final com.google.b.ae I;
   public static final com.google.b.af J;
   public static final com.google.b.af K;
   public static final com.google.b.ae L;
   public static final com.google.b.af M;
   public static final com.google.b.ae N;
   public static final com.google.b.af O;
   public static final com.google.b.ae P;
   public static final com.google.b.af Q;
   public static final com.google.b.af R;

   static {
      // Each adapter field is assigned before any factory that wraps it, and the compiler rejects
      // reading a blank final earlier. Factories capture the adapter value passed at call time.
      b = a(Class.class, a);
      c = new ak();
      d = a(BitSet.class, c);
      e = new av();
      f = new az();
      // Only e is registered for both boolean and Boolean; f is exposed but wrapped by no factory
      // here.
      g = a(Boolean.TYPE, Boolean.class, e);
      h = new ba();
      i = a(Byte.TYPE, Byte.class, h);
      j = new bb();
      k = a(Short.TYPE, Short.class, j);
      l = new bc();
      // n, o and p follow without factories of their own, so they are reachable only through these
      // fields.
      m = a(Integer.TYPE, Integer.class, l);
      n = new bd();
      o = new be();
      p = new aa();
      q = new ab();
      // Registered for Number.class through the single-class helper, so it is not paired with any
      // primitive.
      r = a(Number.class, q);
      s = new ac();
      t = a(Character.TYPE, Character.class, s);
      u = new ad();
      v = new ae();
      w = new af();
      // v and w are built alongside u but only u is wrapped for String.
      x = a(String.class, u);
      y = new ag();
      z = a(StringBuilder.class, y);
      A = new ah();
      B = a(StringBuffer.class, A);
      C = new ai();
      D = a(URL.class, C);
      E = new aj();
      F = a(URI.class, E);
      G = new al();
      // Uses the b variant, unlike the URL, URI and UUID entries, which use the single-class a
      // variant.
      H = b(InetAddress.class, G);
      I = new am();
      J = a(UUID.class, I);
      // K is created without a factory in this block.
      K = new an();
      L = new ap();
      // Passes both Calendar and GregorianCalendar to the three-argument b variant, all bound to
      // L.
      M = b(Calendar.class, GregorianCalendar.class, L);
      N = new aq();
      O = a(Locale.class, N);
      P = new ar();
      Q = b(com.google.b.t.class, P);
      // R is created last; a() takes no adapter, so it depends on no field above.
      R = a();
   }

   public static com.google.b.af a() {
      return new as();
   }

   public static com.google.b.af a(Class type, com.google.b.ae typeAdapter) {
      return new at(type, typeAdapter);
   }

   /**
    * Argument order is unboxed first, boxed second, matching the au_2 constructor.
    */
   public static com.google.b.af a(Class unboxed, Class boxed, com.google.b.ae typeAdapter) {
      return new au_2(unboxed, boxed, typeAdapter);
   }

   public static com.google.b.af b(Class clazz, com.google.b.ae typeAdapter) {
      return new ax(clazz, typeAdapter);
   }

   public static com.google.b.af b(Class clazz, Class subclazz, com.google.b.ae typeAdapter) {
      return new aw(clazz, subclazz, typeAdapter);
   }

}
