// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.CLASS.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class z extends com.google.b.ae {

    z() {
        super(TypeAdapters.CLASS);
    }
}
