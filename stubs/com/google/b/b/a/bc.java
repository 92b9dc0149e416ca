// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.INTEGER.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class bc extends com.google.b.ae {

    bc() {
        super(TypeAdapters.INTEGER);
    }
}
