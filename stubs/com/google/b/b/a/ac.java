// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.CHARACTER.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ac extends com.google.b.ae {

    ac() {
        super(TypeAdapters.CHARACTER);
    }
}
