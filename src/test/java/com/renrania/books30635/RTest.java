/*
 * Reflects over R's nested classes, asserting every int constant has top byte 0x7f, one shared
 * second byte per class, distinct bytes across classes, and no repeated value.
 */
package com.renrania.books30635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInThePackageWithOneTypeBytePerTypeAndNoneTwice() throws Exception {
        Map<String, Integer> typeByteOf = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Example: 0x7f020001 yields type byte 0x02.
                int typeByte = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // A class's first field fixes its byte; later fields must match.
                assertEquals(name, typeByteOf.computeIfAbsent(type.getSimpleName(), t -> typeByte), (Integer) typeByte);
                // put returns the earlier name if an id repeats.
                assertNull(name, nameOfId.put(id, name));
            }
        }
        assertEquals(typeByteOf.size(), new HashSet<>(typeByteOf.values()).size());
    }
}
