// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.UUID.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class am extends com.google.b.ae {

    am() {
        super(TypeAdapters.UUID);
    }
}
