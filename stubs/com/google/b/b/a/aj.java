// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.URI.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class aj extends com.google.b.ae {

    aj() {
        super(TypeAdapters.URI);
    }
}
