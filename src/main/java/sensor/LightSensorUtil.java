package sensor;

import com.king.camera.scan.manager.AmbientLightManager;

/**
 * Light sensor callback stub; ignores the light level.
 */
public final class LightSensorUtil {

    /**
     * Neither argument is read, so a null listener is accepted and no callback fires.
     */
    public static void dispatchLightLevel(
            AmbientLightManager.OnLightSensorEventListener listener,
            float lightLevel) {
    }
}
