/*
 * Round-trips four fields through a ParcelStream over one Parcel and reads them back by id. It
 * also checks a null array, an absent id, and a second stream that starts over at position 0.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {
    @Test
    public void fieldsAreReadBackById() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.writeFieldHeader(1);
        out.writeInt(42);
        out.writeFieldHeader(2);
        out.writeByteArray(new byte[] {1, 2, 3});
        out.writeFieldHeader(3);
        // A null array is written as its own field so the test can check that it reads back as
        // null and not as an empty array.
        out.writeByteArray(null);
        out.writeFieldHeader(4);
        out.writeString("bolt");
        // Field 4 holds two values, read back in the same order they were written.
        out.writeBoolean(true);
        // patchFieldSize closes field 4 before the parcel is rewound for reading.
        out.patchFieldSize();

        // Reading starts from the parcel's start, so each stream must be given a rewound parcel.
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekToField(2));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        assertTrue(in.seekToField(3));
        assertNull(in.readByteArray());
        assertTrue(in.seekToField(4));
        assertEquals("bolt", in.readString());
        assertTrue(in.readBoolean());
        // Id 5 was never written, so the seek reports false.
        assertFalse(in.seekToField(5));

        // Field 1 lies before the fields already read, so the test rewinds and builds a fresh
        // stream rather than seeking back.
        parcel.setDataPosition(0);
        ParcelStream again = new ParcelStream(parcel);
        assertTrue(again.seekToField(1));
        assertEquals(42, again.readInt());
        parcel.recycle();
    }
}
