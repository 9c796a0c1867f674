/*
 * Presents a message object as an InputStream that serializes lazily. While message is set,
 * nothing has been read yet. When a read can't take the message whole, its toByteArray bytes move
 * into the partial ByteArrayInputStream. drainTo, available and both read methods check message
 * first, then partial, and treat both being null as the end of data.
 */
package app.protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.d0_2;
import com.google.protobuf.k_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import proto.Schema;

import base.Preconditions;

import streams.ReadableSource;
import streams.WritableSource;

public final class MessageInputStream extends InputStream implements ReadableSource, WritableSource {

    /**
     * Holds the remaining serialized bytes after a short read; it is null until then and is
     * cleared by drainTo or a full-size read.
     */
    public ByteArrayInputStream partial;

    /**
     * The unread message, set to null once it is written out or copied into partial.
     */
    public d0_2 message;

    public final Schema<?> schema;

    public MessageInputStream(d0_2 message, Schema<?> schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int drainTo(OutputStream outputStream) throws IOException {
        // Returns the serialized size when the whole message goes out, otherwise the byte count
        // copied from partial, or 0 when both are empty.
        d0_2 current = this.message;
        int written = 0;
        if (current != null) {
            written = current.getSerializedSize();
            this.message.e(outputStream);
            this.message = null;
        } else {
            InputStream byteArrayInputStream = this.partial;
            if (byteArrayInputStream != null) {
                // Touches the shared support class so it is initialized before copying.
                k_2 registry = ProtoSupport.registry;
                Preconditions.checkNotNull(byteArrayInputStream, "inputStream cannot be null!");
                Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
                // Copies in 8192-byte chunks until read returns -1, then clears partial.
                byte[] bArr = new byte[8192];
                long total = 0L;
                while (true) {
                    int read = byteArrayInputStream.read(bArr);
                    if (read == -1) {
                        written = (int) total;
                        this.partial = null;
                        return written;
                    }
                    outputStream.write(bArr, 0, read);
                    total += (long) read;
                }
            }
        }
        return written;
    }

    @Override
    public int available() {
        // Before any read this is the full serialized size, so callers can size a buffer for the
        // single-pass read below.
        d0_2 current = this.message;
        if (current != null) {
            return current.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public int read(byte[] bArr, int i11, int i12) throws IOException {
        d0_2 current = this.message;
        if (current != null) {
            // If the caller's space i12 covers the serialized size, the message is encoded
            // straight into bArr at i11. For example, size 40 with i12 100 returns 40, and the
            // next read returns -1.
            int serializedSize = current.getSerializedSize();
            // An empty message ends the stream at once with -1.
            if (serializedSize == 0) {
                this.message = null;
                this.partial = null;
                return -1;
            } else if (i12 >= serializedSize) {
                // Touches the encoder class so it is initialized before writing.
                Logger logger = CodedOutputStream.c;
                CodedOutputStream stream = new CodedOutputStream.c_2(bArr, i11, serializedSize);
                this.message.f(stream);
                stream.m();
                this.message = null;
                this.partial = null;
                return serializedSize;
            } else {
                // Otherwise the whole message is copied to a byte array and read from there; size
                // 40 with i12 10 returns 10 and leaves 30 in partial.
                this.partial = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
            }
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bArr, i11, i12);
        }
        return -1;
    }

    @Override
    public int read() {
        // The single-byte read always takes the byte-array route.
        if (this.message != null) {
            this.partial = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }
}
