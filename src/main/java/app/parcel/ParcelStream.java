/*
 * Lays values on an Android Parcel as a run of fields, each opened by an 8-byte header holding the
 * field's total size and then its id. Writing calls writeFieldHeader before each field, which
 * back-fills the previous field's size, and calls patchFieldSize once more after the last field.
 * Reading calls seekToField, which hops from header to header using those sizes. createChild opens
 * a nested stream on the same parcel that shares the method and type maps.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.util.AppUtils;

import java.lang.reflect.Method;

public class ParcelStream
extends AbstractParcel {

    public final Parcel parcel;
    public final int startPosition, endPosition;
    public final String indent;
    /**
     * Maps each field id to the position of its header; a repeated id replaces the earlier entry.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field is open, so the first header has nothing to patch.
     */
    public int currentFieldId = -1;
    /**
     * Position of the next unread header.
     */
    public int readOffset = 0;
    public int lastReadId = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> reMap, ArrayMap<String, Method> rwMap, ArrayMap<String, Class> tMap) {
        super(reMap, rwMap, tMap);
        this.parcel = parcel;
        this.readOffset = this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.indent = indent;
    }

    @Override
    public AbstractParcel createChild() {
        // The child starts at the current position. It ends where the last sought field ends, or
        // at this stream's end if no field has been skipped yet.
        return new ParcelStream(parcel, parcel.dataPosition(),
                readOffset == startPosition ? endPosition : readOffset,
                AppUtils.appendTwo(new StringBuilder(), indent, "  "), mReadMethodMap, mWriteMethodMap, mTypeMap);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int l = parcel.readInt();
        // A negative length reads as null, pairing with the -1 that writeByteArray writes for
        // null.
        if (l < 0) return null;
        byte[] b = new byte[l];
        parcel.readByteArray(b);
        return b;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return (T) parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public boolean seekToField(int fieldId) {
        while (readOffset < endPosition) {
            if (lastReadId == fieldId) return true;
            // Ids compare as decimal strings: lastReadId 3 and fieldId 12 stop the seek with
            // false, since "3" sorts after "12".
            if (String.valueOf(lastReadId).compareTo(String.valueOf(fieldId)) > 0) return false;
            parcel.setDataPosition(readOffset);
            // A header at 100 with size 20 and id 5 leaves the parcel at 108, where that field's
            // data starts, and readOffset at 120.
            int fieldSize = parcel.readInt();
            lastReadId = parcel.readInt();
            readOffset += fieldSize;
        }
        return lastReadId == fieldId;
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeFieldHeader(int fieldId) {
        patchFieldSize();
        offsets.put(currentFieldId = fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void patchFieldSize() {
        if (currentFieldId >= 0) {
            int fieldStart = offsets.get(currentFieldId);
            int fieldEnd = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size includes the 8 header bytes, so adding it to a header position reaches the
            // next header.
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
    }
}
