// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BYTE.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ba extends com.google.b.ae {

    ba() {
        super(TypeAdapters.BYTE);
    }
}
