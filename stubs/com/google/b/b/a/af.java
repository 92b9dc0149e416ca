// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BIG_INTEGER.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class af extends com.google.b.ae {

    af() {
        super(TypeAdapters.BIG_INTEGER);
    }
}
