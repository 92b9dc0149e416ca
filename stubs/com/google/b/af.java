// Stand-in for the obfuscated Gson's TypeAdapterFactory: an adapter for the type asked for, or null.
package com.google.b;

public interface af {

    ae a(j gson, com.google.b.c.a_2 typeToken);
}
