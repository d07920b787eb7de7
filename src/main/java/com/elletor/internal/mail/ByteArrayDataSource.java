/*
 * Wraps a byte array as a read-only activation DataSource so mail code can attach in-memory
 * content; each getInputStream call reads the same array from its start, and opening an output
 * stream is refused with an IOException.
 */
package com.elletor.internal.mail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * 字节数据源
 * 
 */
public class ByteArrayDataSource implements DataSource {
    private byte[] data;
    private String contentType;

    public ByteArrayDataSource(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        // A null type falls back to the generic binary type.
        if (contentType == null) {
            return "application/octet-stream";
        } else
        {
            return contentType;
        }
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(data);
    }

    @Override
    public String getName() {
        return "ByteArrayDataSource";
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        throw new IOException("Not Supported");
    }
}
