// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BOOLEAN_AS_STRING.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class az extends com.google.b.ae {

    az() {
        super(TypeAdapters.BOOLEAN_AS_STRING);
    }
}
