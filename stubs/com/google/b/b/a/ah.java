// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.STRING_BUFFER.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ah extends com.google.b.ae {

    ah() {
        super(TypeAdapters.STRING_BUFFER);
    }
}
