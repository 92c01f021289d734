/*
 * Runnable that calls c() on its n target when run, whatever kind value it holds.
 */
package androidx.camera.core.imagecapture;

public final class m implements Runnable {

  public final int a;
  public final n b;

  public m(n target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public void run() {
    switch (a) {
      case 0: {
        b.c();
        return;
      }
      default: {
        b.c();
      }
    }
  }
}
