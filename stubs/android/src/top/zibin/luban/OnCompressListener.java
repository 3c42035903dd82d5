// Stand-in for top.zibin.luban.OnCompressListener (Luban 1.x, not served by Maven Central).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
