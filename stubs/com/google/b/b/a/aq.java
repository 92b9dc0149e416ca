// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.LOCALE.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class aq extends com.google.b.ae {

    aq() {
        super(TypeAdapters.LOCALE);
    }
}
