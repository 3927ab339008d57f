/*
 * Locates a FlatBuffers-style table in a ByteBuffer: init follows the signed offset stored at pos
 * to the vtable, and getField then reads short entries from that vtable.
 */
package app.table;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

public class BufferTable {
    public int rootOffset;
    public ByteBuffer buffer;
    public int tablePos;
    public int vtableSize;

    public BufferTable() {
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    // Reads the vtable entry at the given offset; entries past the vtable read as 0.
    public int getField(int field) {
        return field < this.vtableSize ? this.buffer.getShort(this.tablePos + field) : 0;
    }

    public void init(int pos, ByteBuffer bb) {
        this.buffer = bb;
        if (bb != null) {
            this.rootOffset = pos;
            // Subtracting the stored int from pos gives the vtable position; for example, pos 40
            // holding 12 puts the vtable at 28, whose first short becomes the limit getField
            // checks.
            int i = pos - this.buffer.getInt(pos);
            this.tablePos = i;
            this.vtableSize = this.buffer.getShort(i);
            return;
        }
        this.rootOffset = 0;
        this.tablePos = 0;
        this.vtableSize = 0;
    }
}
