// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.STRING.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ad extends com.google.b.ae {

    ad() {
        super(TypeAdapters.STRING);
    }
}
