// Stand-in for Android's EGL context handle (a device is not rebuilt here): EGL10's constants build
// one for EGL_NO_CONTEXT, and Android's own starts a native GL that the host lacks, so this class
// comes first on the test classpath instead. It stands for no context and holds no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        // Always null here, where Android's context gives a GL.
        return null;
    }
}
