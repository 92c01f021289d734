/*
 * Writes multi-byte integers to a wrapped stream in a chosen byte order, one byte per write call
 * on the stored stream. byteOrder is read on every call, so changing it affects only later writes.
 */
package androidx.camera.core.impl.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * An extension to {@link FilterOutputStream} to support writing data using different
 * ByteOrder.
 *
 * <p>{@link #write(byte[],int,int)} and {@link #write(byte[])} are overridden to write
 * straight to the wrapped stream instead of FilterOutputStream's single byte writes.
 */
public final class EndianOutputStream extends FilterOutputStream {
    public final int kind;
    /**
     * All writes in this class go through this reference rather than through FilterOutputStream's
     * single-byte path.
     */
    public final OutputStream out;
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream out, ByteOrder byteOrder, int kind) {
        super(out);
        this.kind = kind;
        this.out = out;
        this.byteOrder = byteOrder;
    }

    public void writeByte(int val) throws IOException {
        out.write(val);
    }

    /**
     * For a byteOrder other than the two constants, including null, nothing is written; for
     * example 0x1234 in little-endian goes out as 0x34 then 0x12.
     */
    public void writeShort(short val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write((val >>> 0) & 0xFF);
            out.write((val >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((val >>> 8) & 0xFF);
            out.write((val >>> 0) & 0xFF);
        }
    }

    public void writeInt(int val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write((val >>> 0) & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((val >>> 24) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write((val >>> 0) & 0xFF);
        }
    }

    /**
     * The cast keeps only the low 32 bits, so larger values wrap.
     */
    public void writeLongAsInt(long val) throws IOException {
        writeInt((int) val);
    }

    /**
     * Keeps the low 16 bits, so 65537 is written as 1.
     */
    public void writeIntAsShort(int val) throws IOException {
        writeShort((short) val);
    }

    @Override
    public void write(byte[] b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
