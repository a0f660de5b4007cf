package sensor;

import com.king.camera.scan.manager.AmbientLightManager;

/**
 * Light sensor callback helper; hands a light level to the listener.
 */
public final class LightSensorUtil {

    /**
     * Passes the level (lux) to the listener's onSensorChanged(float); a null listener throws
     * NullPointerException.
     */
    public static void dispatchLightLevel(
            AmbientLightManager.OnLightSensorEventListener listener,
            float lightLevel) {
        listener.onSensorChanged(lightLevel);
    }
}
