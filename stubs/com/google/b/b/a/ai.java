// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.URL.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ai extends com.google.b.ae {

    ai() {
        super(TypeAdapters.URL);
    }
}
