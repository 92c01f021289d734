/*
 * Builds a MultipartRequest from one text field and one temporary file and checks its body text
 * exactly.
 */
package com.lanrano.aiimsgeneric.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultipartRequestTest {

    @Test
    public void bodyHoldsEachFieldAndFileBetweenTheBoundaryOfTheContentType() throws Exception {
        File audio = File.createTempFile("note", ".mp3");
        Files.write(audio.toPath(), "AUDIO".getBytes(StandardCharsets.UTF_8));
        HashMap<String, String> params = new HashMap<>();
        params.put("crno", "123");
        HashMap<String, FilePart> files = new HashMap<>();
        files.put("file", new FilePart(audio, "note.mp3"));

        MultipartRequest request = new MultipartRequest("http://localhost/upload", null, params, files, null, null);
        // The boundary is taken from the content type after "boundary=", so the check does not
        // depend on how the boundary is generated.
        String boundary = request.getBodyContentType().split("boundary=")[1];
        String body = new String(request.getBody(), StandardCharsets.UTF_8);

        assertTrue(request.getBodyContentType().startsWith("multipart/form-data"));
        // Each part opens with CRLF, "--boundary" and CRLF. Text fields are typed text/plain
        // UTF-8, and files are application/octet-stream with their filename. The field comes
        // before the file, and the body closes with "--boundary--" and CRLF.
        assertEquals("\r\n--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"crno\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n123"
                + "\r\n--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"note.mp3\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\nAUDIO"
                + "\r\n--" + boundary + "--\r\n", body);
    }
}
