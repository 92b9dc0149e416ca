// Stand-in for an obfuscated Gson adapter: hands on to Gson's own adapter for Number.
package com.google.b.b.a;

import com.google.gson.Gson;

final class ab extends com.google.b.ae {

    ab() {
        super(new Gson().getAdapter(Number.class));
    }
}
