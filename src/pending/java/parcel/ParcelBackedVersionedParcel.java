/*
 * Reads and writes versioned fields over one android.os.Parcel. Writing a field through m emits
 * two ints, a size slot and the field id, and u fills that slot just before the next field starts,
 * so each record's size counts its own header. Reading with h walks these records from
 * currentPosition toward endPosition, using each stored size to jump to the next header. The typed
 * read and write methods map straight onto Parcel calls, so reads must follow the order of the
 * writes.
 */
package parcel;

import app.analytics.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import v.f_2;

public final class ParcelBackedVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each field id to the data position of that field's size slot; m writes it and u reads
     * it.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Stays -1 until m opens a field; u does nothing while it is negative.
     */
    public int currentFieldId = -1;
    public int readFieldId = -1;
    public final int startPosition;
    public final int endPosition;
    /**
     * Header position that h reads next; it starts at the start position and grows by each record
     * size.
     */
    public int currentPosition;

    public ParcelBackedVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new f_2(), new f_2(), new f_2());
    }

    public ParcelBackedVersionedParcel(Parcel parcel, int start, int end, String prefix,
                                       f_2 readCache, f_2 writeCache,
                                       f_2 sizeCache) {
        super(readCache, writeCache, sizeCache);
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        currentPosition = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelBackedVersionedParcel a() {
        // The child shares the Parcel and the inherited a, b, c, starts at the current data
        // position and gets two more prefix spaces; its end is currentPosition, or endPosition
        // when currentPosition never moved from startPosition.
        Parcel parcelClone = parcel;
        int dataPosition = parcelClone.dataPosition();
        int dataSize = currentPosition;
        if (dataSize == startPosition) {
            dataSize = endPosition;
        }
        return new ParcelBackedVersionedParcel(parcelClone, dataPosition, dataSize,
                CommonUtils.concat(new StringBuilder(), prefix, "  "), a, b, c);
    }

    @Override
    public final boolean e() {
        return parcel.readInt() != 0;
    }

    @Override
    public final byte[] f() {
        // A length below zero, as o writes for null, returns null.
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips forward field by field until the given id is found or passed.
    @Override
    public final boolean h(int id) {
        while (currentPosition < endPosition) {
            int currentId = this.readFieldId;

            if (currentId == id) {
                return true;
            }
            // Ids compare as decimal strings: reading 9 while seeking 10 stops with false, since
            // "9" sorts after "10".
            if (String.valueOf(currentId).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            parcel.setDataPosition(currentPosition);
            int size = parcel.readInt();
            this.readFieldId = parcel.readInt();
            currentPosition += size;
        }
        // Reaching endPosition leaves the answer to the last id read.
        return this.readFieldId == id;
    }

    @Override
    public final int i() {
        return parcel.readInt();
    }

    @Override
    public final Parcelable j() {
        return parcel.readParcelable(ParcelBackedVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String k() {
        return parcel.readString();
    }

    @Override
    public final void m(int fieldId) {
        u();
        currentFieldId = fieldId;
        // 0 goes into the slot now because the size is known only when u runs for the next field.
        int position = parcel.dataPosition();
        offsets.put(fieldId, position);
        q(0); // Placeholder
        q(fieldId);
    }

    @Override
    public final void n(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void o(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void p(CharSequence text) {
        TextUtils.writeToParcel(text, parcel, 0);
    }

    @Override
    public final void q(int i) {
        parcel.writeInt(i);
    }

    @Override
    public final void r(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void s(String str) {
        parcel.writeString(str);
    }

    // Writes the size of the current field into its placeholder.
    public final void u() {
        if (currentFieldId < 0) {
            return;
        }
        int position = offsets.get(currentFieldId);
        int current = parcel.dataPosition();
        parcel.setDataPosition(position);
        // Example: a slot at 40 and a position of 60 store 20, which covers the size and id ints
        // plus 12 bytes of data.
        parcel.writeInt(current - position);
        parcel.setDataPosition(current);
    }
}
