// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.JSON_ELEMENT.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ar extends com.google.b.ae {

    ar() {
        super(TypeAdapters.JSON_ELEMENT);
    }
}
