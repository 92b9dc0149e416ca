// Stand-in for an obfuscated Gson adapter: hands on to Gson's TypeAdapters.CALENDAR.
package com.google.b.b.a;

import com.google.gson.internal.bind.TypeAdapters;

final class ap extends com.google.b.ae {

    ap() {
        super(TypeAdapters.CALENDAR);
    }
}
