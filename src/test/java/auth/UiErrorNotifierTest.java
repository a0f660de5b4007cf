/*
 * Checks that UiErrorNotifier.notifyError builds one UiError from the code, message and detail and
 * hands it to the listener, and that a null listener throws NullPointerException.
 */
package auth;

import static org.junit.Assert.assertEquals;

import com.tencent.tauth.UiError;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class UiErrorNotifierTest {
    @Test
    public void listenerReceivesTheThreeValues() {
        List<UiError> errors = new ArrayList<>();
        // errors::add serves as the listener, so the list records every UiError it is handed.
        UiErrorNotifier.notifyError(-6, "token expired", "{\"ret\":-6}", errors::add);
        assertEquals(1, errors.size());
        assertEquals(-6, errors.get(0).errorCode);
        assertEquals("token expired", errors.get(0).errorMessage);
        assertEquals("{\"ret\":-6}", errors.get(0).errorDetail);
    }

    @Test(expected = NullPointerException.class)
    public void nullListenerThrows() {
        UiErrorNotifier.notifyError(1, "m", "d", null);
    }
}
