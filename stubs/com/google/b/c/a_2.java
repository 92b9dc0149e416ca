// Stand-in for the obfuscated Gson's TypeToken: built from a Class, a() gives the raw type.
package com.google.b.c;

public class a_2 {

    private final Class rawType;

    public a_2(Class rawType) {
        this.rawType = rawType;
    }

    public Class a() {
        return rawType;
    }
}
