// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.FLOAT.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class be extends com.google.b.ae {

    be() {
        super(TypeAdapters.FLOAT);
    }
}
