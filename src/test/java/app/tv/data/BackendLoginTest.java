/*
 * Robolectric tests that log in through TestApp.login. The right password must return a Bearer
 * token, an access token, the backend's stream token for the user and the customer record. A wrong
 * password must fail with the wrong-credentials text after AppUtils.parseErrorMessage.
 */
package app.tv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.response.ResponseLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui2.AppUtils;

/** Logging in through the app's client against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {
    @Test
    public void goodPasswordGivesTokensAndCustomer() {
        ResponseLogin login = TestApp.login("demo", "demo1234").blockingGet();
        assertEquals("Bearer", login.token_type);
        assertNotNull(login.access_token);
        assertEquals(TestApp.backend().streamToken("demo"), login.stream_token);
        assertEquals("demo", login.customer.username);
    }

    @Test
    public void wrongPasswordFails() {
        assertEquals("Wrong username or password", AppUtils.parseErrorMessage(error("demo", "nope")));
    }

    static String error(String user, String password) {
        // Success maps to a fixed string and failure to its message, so one blocking call yields
        // text either way.
        return TestApp.login(user, password).map(login -> "logged in").onErrorReturn(Throwable::getMessage).blockingGet();
    }
}
