/*
 * LightSensorUtil.dispatchLightLevel passes a light level to a scanning library's ambient-light
 * listener. A listener records only what reaches its one-argument callback, so the list shows each
 * level arriving there once and in call order.
 */
package sensor;

import static org.junit.Assert.assertEquals;

import com.king.camera.scan.manager.AmbientLightManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LightSensorUtilTest {
    @Test
    public void dispatchHandsTheLevelToTheListener() {
        List<Float> levels = new ArrayList<>();
        // Only the float overload records. The dark-flag overload does nothing, so a level routed
        // there would leave the list short.
        AmbientLightManager.OnLightSensorEventListener listener = new AmbientLightManager.OnLightSensorEventListener() {
            @Override
            public void onSensorChanged(float lightLux) {
                levels.add(lightLux);
            }

            @Override
            public void onSensorChanged(boolean dark, float lightLux) {
            }
        };
        LightSensorUtil.dispatchLightLevel(listener, 12.5f);
        LightSensorUtil.dispatchLightLevel(listener, 300f);
        // List.of compares in order, so 12.5 must arrive before 300.
        assertEquals(List.of(12.5f, 300f), levels);
    }
}
