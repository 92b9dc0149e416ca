// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.INET_ADDRESS.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class al extends com.google.b.ae {

    al() {
        super(TypeAdapters.INET_ADDRESS);
    }
}
