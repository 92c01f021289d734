/*
 * Interface exposing a ByteBuffer together with two int accessors.
 */
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface z0 {

    int a();

    int b();

    ByteBuffer getBuffer();
}
