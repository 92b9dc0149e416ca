// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.LONG.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class bd extends com.google.b.ae {

    bd() {
        super(TypeAdapters.LONG);
    }
}
