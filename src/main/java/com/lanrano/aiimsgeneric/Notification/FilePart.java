package com.lanrano.aiimsgeneric.Notification;

import java.io.File;

/**
 * Pairs a file on disk with the filename sent in the multipart part header; the two may differ.
 */
public final class FilePart {
    public final String fileName;
    public final File file;

    /**
     * @param file the file.
     * @param fileName the fileName.
     */
    public FilePart(File file, String fileName) {
        this.fileName = fileName;
        this.file = file;
    }
}
