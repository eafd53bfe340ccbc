// Stand-in for the device's EGL (a device is not rebuilt here). Android's own EGLContext builds its
// EGL from native code that the host lacks, and Robolectric cannot shadow javax classes, so this
// class comes first on the test classpath instead. Its EGL answers that one OpenGL ES 2.0 config
// exists, with 8-bit colour and a 16-bit depth buffer, and its current context hands out a GL10
// whose version string is OpenGL ES 2.0.
package javax.microedition.khronos.egl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {
    private static final EGLConfig CONFIG = new EGLConfig() {
    };
    private static final EGLDisplay DISPLAY = new EGLDisplay() {
    };
    private static final EGLContext CONTEXT = new EGLContext() {
        private final GL gl = (GL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
                new Class<?>[] {GL10.class}, EGLContext::gl);

        @Override
        public GL getGL() {
            return gl;
        }
    };
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, EGLContext::egl);

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    private static Object egl(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "eglGetDisplay":
                return DISPLAY;
            case "eglGetCurrentContext":
                return CONTEXT;
            // One config is reported whatever the attributes ask for; real EGL counts only configs
            // that match.
            case "eglChooseConfig": // (display, attributes, configs, size, count)
                if (args[2] != null)
                    ((EGLConfig[]) args[2])[0] = CONFIG;
                ((int[]) args[4])[0] = 1;
                return true;
            case "eglGetConfigAttrib": // (display, config, attribute, value)
                int attribute = (Integer) args[2];
                ((int[]) args[3])[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 16
                        : attribute >= EGL10.EGL_ALPHA_SIZE && attribute <= EGL10.EGL_RED_SIZE ? 8 : 0;
                return true;
            default: // eglInitialize, eglTerminate and the rest succeed
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
    }

    private static Object gl(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("glGetString")) {
            int name = (Integer) args[0];
            return name == GL10.GL_VERSION ? "OpenGL ES 2.0" : name == GL10.GL_EXTENSIONS ? "" : "stand-in";
        }
        // Every other GL call does nothing here and returns null.
        return null;
    }
}
