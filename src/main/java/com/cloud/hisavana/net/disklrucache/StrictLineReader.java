/*
 * Reads LF-terminated lines of US-ASCII text from a stream through a fixed byte buffer, and drops
 * one CR that sits directly before the LF. readLine scans the unread window between bufferPos and
 * bufferEnd. When a line runs past that window, it copies the bytes into a growing side buffer
 * across refills. readLine and close both lock on the wrapped stream, and a null buffer marks the
 * reader as closed. After an EOFException, hasUnterminatedLine tells whether the stream ended
 * partway through a line.
 */
package com.cloud.hisavana.net.disklrucache;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class StrictLineReader implements Closeable {
    private final Charset charset;
    /**
     * Null once closed; readLine checks this and refuses to read.
     */
    private byte[] buffer;
    private final InputStream inputStream;
    /**
     * bufferPos to bufferEnd is the unread part of buffer; bufferEnd is set to -1 while a line is
     * carried over a refill.
     */
    private int bufferEnd;
    private int bufferPos;

    public StrictLineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public StrictLineReader(InputStream in, int capacity, Charset charset) {
        // A null stream or charset ends in a NullPointerException from throw null. Only the
        // US-ASCII charset passes, so each byte is one character.
        if (in != null && charset != null) {
            if (capacity < 0) {
                throw new IllegalArgumentException("capacity <= 0");
            } else if (!charset.equals(DiskLruCacheUtil.US_ASCII_CHARSET)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.inputStream = in;
                this.charset = charset;
                this.buffer = new byte[capacity];
            }
        } else {
            throw null;
        }
    }

    /**
     * Replaces the whole buffer with the next chunk. At end of stream it throws EOFException
     * before bufferPos or bufferEnd change, so both keep their old values.
     */
    private void fillBuffer() throws IOException {
        int result = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.bufferPos = 0;
            this.bufferEnd = result;
        }
    }

    public String readLine() throws IOException {
        // Locks the same monitor as close, so a line read cannot interleave with closing.
        synchronized (this.inputStream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.bufferPos >= this.bufferEnd) {
                    this.fillBuffer();
                }

                int i = this.bufferPos;

                while (true) {
                    search:
                    {
                        if (i != this.bufferEnd) {
                            if (this.buffer[i] != 10) {
                                break search;
                            }

                            // Strip a trailing CR before the LF
                            int lineEnd = i != this.bufferPos && this.buffer[i - 1] == 13 ? i - 1 : i;
                            // E.g. unread bytes "ab\r\n" at bufferPos 0: the LF is at 3 and the CR
                            // at 2 gives lineEnd 2, so the result is "ab" and bufferPos moves to
                            // 4.
                            String res = new String(this.buffer, this.bufferPos, lineEnd - this.bufferPos, this.charset.name());
                            this.bufferPos = i + 1;
                            return res;
                        }

                        // No line end in the buffer: collect bytes across refills
                        ByteArrayOutputStream out = new ByteArrayOutputStream(this.bufferEnd - this.bufferPos + 80) {
                            @Override
                            public String toString() {
                                // A CR left at the end of one chunk, when the LF opens the next
                                // chunk, ends up as the last byte here and is stripped.
                                int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;

                                try {
                                    return new String(this.buf, 0, length, StrictLineReader.this.charset.name());
                                } catch (UnsupportedEncodingException e) {
                                    throw new AssertionError(e);
                                }
                            }
                        };

                        while (true) {
                            out.write(this.buffer, this.bufferPos, this.bufferEnd - this.bufferPos);
                            // Setting -1 before the refill means that if fillBuffer hits end of
                            // stream, bufferEnd stays -1 and hasUnterminatedLine returns true; the
                            // bytes gathered in out go unreturned.
                            this.bufferEnd = -1;
                            this.fillBuffer();

                            for (int i2 = this.bufferPos; i2 != this.bufferEnd; ++i2) {
                                if (this.buffer[i2] == 10) {
                                    // An LF at the very start of the new chunk adds nothing,
                                    // because the line is already complete in out.
                                    if (i2 != this.bufferPos) {
                                        out.write(this.buffer, this.bufferPos, i2 - this.bufferPos);
                                    }

                                    this.bufferPos = i2 + 1;
                                    return out.toString();
                                }
                            }
                        }
                    }

                    ++i;
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.inputStream) {
            // A second close sees a null buffer and does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }

        }
    }

    public boolean hasUnterminatedLine() {
        return this.bufferEnd == -1;
    }
}
