// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.BIG_DECIMAL.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ae extends com.google.b.ae {

    ae() {
        super(TypeAdapters.BIG_DECIMAL);
    }
}
