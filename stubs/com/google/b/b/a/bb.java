// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.SHORT.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class bb extends com.google.b.ae {

    bb() {
        super(TypeAdapters.SHORT);
    }
}
