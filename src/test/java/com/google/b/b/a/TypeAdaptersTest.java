package com.google.b.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TypeAdaptersTest {

    @Test
    public void factoriesHandOutTheirAdaptersWhichHandOnToGson() throws Exception {
        Gson gson = new Gson();
        assertSame(y.l, y.m.create(gson, TypeToken.get(int.class)));
        assertSame(y.l, y.m.create(gson, TypeToken.get(Integer.class)));
        assertNull(y.m.create(gson, TypeToken.get(long.class)));
        assertEquals("7", y.l.toJson(7));
        assertEquals(Integer.valueOf(7), y.l.fromJson("7"));
        assertNull(y.r.create(gson, TypeToken.get(Integer.class)));
        assertEquals(InetAddress.getByName("127.0.0.1"), y.H.create(gson, TypeToken.get(Inet4Address.class)).fromJson("\"127.0.0.1\""));
        assertNull(y.H.create(gson, TypeToken.get(String.class)));
        assertSame(y.L, y.M.create(gson, TypeToken.get(GregorianCalendar.class)));
        assertEquals(TimeUnit.SECONDS, y.R.create(gson, TypeToken.get(TimeUnit.class)).fromJson("\"SECONDS\""));
        assertNull(y.R.create(gson, TypeToken.get(String.class)));
        assertNotNull(y.K.create(gson, TypeToken.get(Timestamp.class)));
        assertNull(y.K.create(gson, TypeToken.get(Date.class)));
    }
}
