/*
 * Declares the read and write contract of a field-framed stream and leaves the encoding to
 * subclasses. A writer calls writeFieldHeader, then one or more value writes, and patchFieldSize
 * after the last field. A reader calls seekToField and then reads the values in the order they
 * were written.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a field-framed parcel stream: each field is written after a header carrying its id, and
 * read back by seeking to that id. The maps cache the reflective read/write methods and classes
 * that children of a stream share.
 */
public abstract class AbstractParcel {

    /**
     * The maps are passed in rather than created, so a stream made by createChild can share its
     * parent's caches.
     */
    public final ArrayMap<String, Method> mReadMethodMap;
    public final ArrayMap<String, Method> mWriteMethodMap;
    public final ArrayMap<String, Class> mTypeMap;

    public AbstractParcel(ArrayMap<String, Method> readMethodMap, ArrayMap<String, Method> writeMethodMap, ArrayMap<String, Class> typeMap) {
        this.mReadMethodMap = readMethodMap;
        this.mWriteMethodMap = writeMethodMap;
        this.mTypeMap = typeMap;
    }

    public abstract AbstractParcel createChild();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    /**
     * Returns false when no field with that id is found; reads are only meaningful after it
     * returns true.
     */
    public abstract boolean seekToField(int fieldId);

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeFieldHeader(int fieldId);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeString(String val);

    /**
     * Completes the size of the field just written; the test calls it once, after the final value.
     */
    public abstract void patchFieldSize();
}
