// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.STRING_BUILDER.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ag extends com.google.b.ae {

    ag() {
        super(TypeAdapters.STRING_BUILDER);
    }
}
