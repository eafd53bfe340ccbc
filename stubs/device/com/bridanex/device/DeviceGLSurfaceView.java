// Stand-in for the device's GL thread (a device is not rebuilt here): Robolectric never creates a
// GLSurfaceView's surface, so nothing would call its renderer. Here a thread of its own waits until
// the view has its size, calls onSurfaceCreated and onSurfaceChanged, then runs the events queued
// on the view and onDrawFrame about 60 times a second, until the view leaves its window or the
// host stops it (stopAll, at the end of a test). Registered for every Robolectric run in
// robolectric.properties.
package com.bridanex.device;

import android.opengl.GLSurfaceView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class DeviceGLSurfaceView extends ShadowGLSurfaceView {
    private static final Queue<Thread> threads = new ConcurrentLinkedQueue<>();
    /** What a frame threw, if one did: a device's GL thread would have ended the app there. */
    public static volatile Throwable failure;

    @RealObject
    private GLSurfaceView view;
    private final Queue<Runnable> events = new ConcurrentLinkedQueue<>();

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        Thread thread = new Thread(() -> run(renderer), "GLThread");
        thread.setDaemon(true);
        threads.add(thread);
        thread.start();
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
    }

    /**
     * The mode is ignored: frames keep coming about every 16 ms, where Android in
     * RENDERMODE_WHEN_DIRTY draws only on requestRender.
     */
    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }

    private void run(GLSurfaceView.Renderer renderer) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLConfig[] config = new EGLConfig[1];
        egl.eglChooseConfig(egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY), new int[] {EGL10.EGL_NONE}, config, 1, new int[1]);
        GL10 gl = (GL10) egl.eglGetCurrentContext().getGL();
        try {
            while (view.getWidth() == 0)
                Thread.sleep(16);
            renderer.onSurfaceCreated(gl, config[0]);
            // Called once only; Android calls it again when the view is resized.
            renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
            while (view.isAttachedToWindow()) {
                for (Runnable event = events.poll(); event != null; event = events.poll())
                    event.run();
                renderer.onDrawFrame(gl);
                Thread.sleep(16);
            }
        } catch (InterruptedException stopped) {
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace();
        }
    }

    /** Ends every frame thread, as a device ends its GL threads when the app goes. */
    public static void stopAll() {
        for (Thread thread = threads.poll(); thread != null; thread = threads.poll()) {
            thread.interrupt();
            try {
                thread.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        failure = null;
    }
}
