// Stand-in for the obfuscated Gson's TypeAdapter: hands reading and writing on to the Gson adapter it is built with.
package com.google.b;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ae extends TypeAdapter<Object> {

    private final TypeAdapter adapter;

    public ae(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        adapter.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
