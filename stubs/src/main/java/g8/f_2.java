// Stand-in for Nearby Connections' Payload (not served), under the shrunk name ArenaApp uses: a bytes payload made by a(bytes) (Payload.fromBytes) and read by asBytes().
package g8;

public final class f_2 {
    public final byte[] bytes;

    private f_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static f_2 a(byte[] bytes) {
        return new f_2(bytes);
    }

    public byte[] asBytes() {
        return bytes;
    }
}
