package com.google.b.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.b.c.a_2;

import java.net.Inet4Address;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TypeAdaptersTest {

    @Test
    public void factoriesHandOutTheirAdaptersWhichHandOnToGson() throws Exception {
        assertSame(y.l, y.m.a(null, new a_2(int.class)));
        assertSame(y.l, y.m.a(null, new a_2(Integer.class)));
        assertNull(y.m.a(null, new a_2(long.class)));
        assertEquals("7", y.l.toJson(7));
        assertEquals(Integer.valueOf(7), y.l.fromJson("7"));
        assertNull(y.r.a(null, new a_2(Integer.class)));
        assertSame(y.G, y.H.a(null, new a_2(Inet4Address.class)));
        assertNull(y.H.a(null, new a_2(String.class)));
        assertSame(y.L, y.M.a(null, new a_2(GregorianCalendar.class)));
        assertEquals(TimeUnit.SECONDS, y.R.a(null, new a_2(TimeUnit.class)).fromJson("\"SECONDS\""));
        assertNull(y.R.a(null, new a_2(String.class)));
        assertNotNull(y.K.a(null, new a_2(Timestamp.class)));
        assertNull(y.K.a(null, new a_2(Date.class)));
    }
}
