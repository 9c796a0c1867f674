/*
 * Wraps a BlockTransform so input of any length is cut into blocks. The final block is padded on
 * encryption and unpadded on decryption. processByte and processBytes fill buf and process whole
 * blocks as input arrives, holding the last block back. doFinal then pads and emits that block, or
 * decrypts it and strips its padding. init must run before any processing.
 */
package app.crypto.padding;

import params.KeyedParams;

import app.settings.SettingsJsonParser;

import cipher.BlockTransform;
import cipher.BufferedCipher;
import cipher.CipherParams;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

public class PaddedBlockCipher extends BufferedCipher {
    public BlockPadding padding;

    public PaddedBlockCipher(BlockTransform blockCipher, BlockPadding padding) {
        this.cipher = blockCipher;
        this.padding = padding;
        this.buf = new byte[blockCipher.getBlockSize()];
        this.bufOff = 0;
    }

    @Override // cipher.BufferedCipher
    public void init(boolean forEncryption, CipherParams params) {
        this.forEncryption = forEncryption;
        reset();
        if (params instanceof KeyedParams) {
            KeyedParams keyedParams = (KeyedParams) params;
            this.padding.init(keyedParams.random);
            this.cipher.init(forEncryption, keyedParams.parameters);
            return;
        }
        this.padding.init(null);
        this.cipher.init(forEncryption, params);
    }

    public PaddedBlockCipher(BlockTransform blockCipher) {
        // Uses a SettingsJsonParser built with 7 as the default padding.
        this(blockCipher, new SettingsJsonParser(7));
    }

    @Override // cipher.BufferedCipher
    public int doFinal(byte[] bArr, int i) throws InvalidCipherTextException {
        int i2;
        int blockSize = this.cipher.getBlockSize();
        // Encryption always adds padding: a full buf is flushed first, then addPadding fills from
        // bufOff, so a full 16-byte buffer yields 32 output bytes.
        if (this.forEncryption) {
            int i3 = this.bufOff;
            if (i3 == blockSize) {
                byte[] bArr2 = this.buf;
                // Room is needed for the flushed block plus the padded one.
                if ((blockSize * 2) + i > bArr.length) {
                    reset();
                    throw new OutputLengthException("output buffer too short");
                }
                i2 = this.cipher.processBlock(bArr2, 0, bArr, i);
                this.bufOff = 0;
            } else {
                i2 = 0;
            }
            this.padding.addPadding(this.buf, this.bufOff);
            int processBlock = i2 + this.cipher.processBlock(this.buf, 0, bArr, i2 + i);
            reset();
            return processBlock;
        } else if (this.bufOff == blockSize) {
            BlockTransform blockCipher = this.cipher;
            byte[] bArr3 = this.buf;
            int processBlock2 = blockCipher.processBlock(bArr3, 0, bArr3, 0);
            this.bufOff = 0;
            try {
                int padCount = processBlock2 - this.padding.padCount(this.buf);
                System.arraycopy(this.buf, 0, bArr, i, padCount);
                return padCount;
            } finally {
                reset();
            }
        } else {
            reset();
            throw new DataLengthException("last block incomplete in decryption");
        }
    }

    @Override // cipher.BufferedCipher
    public int getOutputSize(int i) {
        // Rounds buffered plus new bytes up to a whole block, and an exact multiple gains a
        // padding block when encrypting. With block 16 and bufOff 5, i 11 gives 32 (16 when
        // decrypting), and i 20 gives 32.
        int i2 = i + this.bufOff;
        byte[] bArr = this.buf;
        int length = i2 % bArr.length;
        if (length == 0) {
            if (this.forEncryption) {
                return i2 + bArr.length;
            }
            return i2;
        }
        return (i2 - length) + bArr.length;
    }

    @Override // cipher.BufferedCipher
    public int getUpdateOutputSize(int i) {
        int i2 = i + this.bufOff;
        byte[] bArr = this.buf;
        int length = i2 % bArr.length;
        // One full block stays buffered for doFinal, so 32 bytes yield 16 now.
        if (length == 0) {
            return Math.max(0, i2 - bArr.length);
        }
        return i2 - length;
    }

    @Override // cipher.BufferedCipher
    public int processByte(byte b, byte[] bArr, int i) {
        int i2 = this.bufOff;
        byte[] bArr2 = this.buf;
        int i3 = 0;
        // A full buffer is flushed only when another byte arrives.
        if (i2 == bArr2.length) {
            i3 = this.cipher.processBlock(bArr2, 0, bArr, i);
            this.bufOff = 0;
        }
        byte[] bArr3 = this.buf;
        int i4 = this.bufOff;
        this.bufOff = i4 + 1;
        bArr3[i4] = b;
        return i3;
    }

    @Override // cipher.BufferedCipher
    public int processBytes(byte[] bArr, int i, int i2, byte[] bArr2, int i3) {
        if (i2 >= 0) {
            int blockSize = getBlockSize();
            int updateOutputSize = getUpdateOutputSize(i2);
            if (updateOutputSize <= 0 || updateOutputSize + i3 <= bArr2.length) {
                int i4 = 0;
                int length = this.buf.length - this.bufOff;
                // When input exceeds the free space, buf is topped up and flushed, then whole
                // blocks go straight from the input while more than one block remains. For
                // example, with block 16, bufOff 0 and 32 bytes, 16 go out and 16 stay buffered.
                if (i2 > length) {
                    System.arraycopy(bArr, i, this.buf, this.bufOff, length);
                    i4 = 0 + this.cipher.processBlock(this.buf, 0, bArr2, i3);
                    this.bufOff = 0;
                    i2 -= length;
                    i += length;
                    while (true) {
                        int i5 = i2;
                        if (i5 <= this.buf.length) {
                            break;
                        }
                        i4 += this.cipher.processBlock(bArr, i, bArr2, i3 + i4);
                        i2 = i5 - blockSize;
                        i += blockSize;
                    }
                }
                System.arraycopy(bArr, i, this.buf, this.bufOff, i2);
                this.bufOff += i2;
                return i4;
            }
            throw new OutputLengthException("output buffer too short");
        }
        throw new IllegalArgumentException("Can't have a negative input length!");
    }
}
