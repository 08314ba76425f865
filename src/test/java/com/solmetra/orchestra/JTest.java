/*
 * Pins down how the J helpers read a config holding a present entry, a JSON null, a value of the
 * wrong type and missing keys. Missing objects and nulls read as empty strings, empty arrays,
 * false or the given default. A string where an array is wanted reads as null.
 */
package com.solmetra.orchestra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The null-tolerant reads that every platform and Symphony's lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class JTest {

    @Test
    public void missingNullOrWrongValuesReadAsEmpty() throws Exception {
        JSONObject config = new JSONObject("{\"ads\":{\"small\":[2,3],\"large\":null,\"open\":\"x\"},\"max\":{\"banner\":\"b\"}}");
        assertEquals("", J.strFromObj("banner", J.objFromObj("pangle", config)));
        assertEquals("", J.strFromObj("banner", J.objFromObj("max", null)));
        assertEquals("b", J.strFromObj("banner", J.objFromObj("max", config)));
        assertEquals(2, J.arrFromObj("small", J.objFromObj("ads", config)).length());
        // A JSON null counts as missing, so the result is an empty array rather than null.
        assertEquals(0, J.arrFromObj("large", J.objFromObj("ads", config)).length());
        assertEquals(0, J.arrFromObj("medium", null).length());
        // A string in place of an array gives null, so callers must check for null, as
        // Symphony.network does.
        assertNull(J.arrFromObj("open", J.objFromObj("ads", config)));
        assertFalse(J.boolFromObj("forward", null));
        assertTrue(J.exist("small", J.objFromObj("ads", config)));
        assertFalse(J.exist("large", J.objFromObj("ads", config)));
        // The third argument is what comes back when the object is null.
        assertEquals(7, J.intFromObj("n", null, 7));
    }
}
