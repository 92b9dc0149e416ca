/*
 * Checks that the re-exported factories answer the types they are registered for and null for
 * others, and that the adapters they hand out read and write through a plain Gson. Exact-class,
 * primitive/boxed, hierarchy, two-class, enum and Timestamp factories are all covered in one test.
 */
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
        assertSame(TypeAdapters.INTEGER, TypeAdapters.INTEGER_FACTORY.create(gson, TypeToken.get(int.class)));
        assertSame(TypeAdapters.INTEGER, TypeAdapters.INTEGER_FACTORY.create(gson, TypeToken.get(Integer.class)));
        // long is neither int nor Integer, so the PrimitiveAndBoxedFactory answers null.
        assertNull(TypeAdapters.INTEGER_FACTORY.create(gson, TypeToken.get(long.class)));
        assertEquals("7", TypeAdapters.INTEGER.toJson(7));
        assertEquals(Integer.valueOf(7), TypeAdapters.INTEGER.fromJson("7"));
        // Exact-class match on Number, so its subclass Integer gets null.
        assertNull(TypeAdapters.NUMBER_FACTORY.create(gson, TypeToken.get(Integer.class)));
        // Inet4Address is a subclass of InetAddress, so the hierarchy factory answers it; a
        // numeric literal needs no name lookup.
        assertEquals(InetAddress.getByName("127.0.0.1"), TypeAdapters.INET_ADDRESS_FACTORY.create(gson, TypeToken.get(Inet4Address.class)).fromJson("\"127.0.0.1\""));
        assertNull(TypeAdapters.INET_ADDRESS_FACTORY.create(gson, TypeToken.get(String.class)));
        // GregorianCalendar is the second class of the two-class factory and gets the same
        // CALENDAR instance.
        assertSame(TypeAdapters.CALENDAR, TypeAdapters.CALENDAR_FACTORY.create(gson, TypeToken.get(GregorianCalendar.class)));
        assertEquals(TimeUnit.SECONDS, TypeAdapters.ENUM_FACTORY.create(gson, TypeToken.get(TimeUnit.class)).fromJson("\"SECONDS\""));
        assertNull(TypeAdapters.ENUM_FACTORY.create(gson, TypeToken.get(String.class)));
        assertNotNull(TypeAdapters.TIMESTAMP_FACTORY.create(gson, TypeToken.get(Timestamp.class)));
        // Date is Timestamp's superclass, not Timestamp, so there is no match.
        assertNull(TypeAdapters.TIMESTAMP_FACTORY.create(gson, TypeToken.get(Date.class)));
    }
}
