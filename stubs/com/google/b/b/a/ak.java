// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BIT_SET.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ak extends com.google.b.ae {

    ak() {
        super(TypeAdapters.BIT_SET);
    }
}
