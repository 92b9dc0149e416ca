// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.DOUBLE.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class aa extends com.google.b.ae {

    aa() {
        super(TypeAdapters.DOUBLE);
    }
}
