// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BOOLEAN.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class av extends com.google.b.ae {

    av() {
        super(TypeAdapters.BOOLEAN);
    }
}
