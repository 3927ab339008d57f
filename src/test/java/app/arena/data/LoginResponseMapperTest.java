/*
 * Robolectric test of AppConfigDispatcher.loginResponseMapper. A successful Response must yield
 * the very same ResponseLogin object, while codes 423 and 440 must surface as errors whose message
 * is just the code.
 */
package app.arena.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obrizo.tv.models.response.ResponseLogin;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The login answer: a 2xx body is the login, 423 (locked) and 440 (expired) become their bare code. */
@RunWith(RobolectricTestRunner.class)
public class LoginResponseMapperTest {
    @Test
    public void loginAnswerBranches() {
        ResponseLogin login = new ResponseLogin();
        assertSame(login, map(Response.success(login)));
        assertEquals("423", map(Response.error(423, body("{\"error\":\"This account is locked\"}"))));
        assertEquals("440", map(Response.error(440, body("{\"error\":\"Your session has expired\"}"))));
    }

    static Object map(Response<?> response) {
        // cast(Object.class) lets the success item and the error message share one type, and
        // onErrorReturn swaps a failure for its message, so a 423 error reads as the string "423".
        return ((Single<?>) AppConfigDispatcher.loginResponseMapper.apply(response)).cast(Object.class)
                .onErrorReturn(Throwable::getMessage).blockingGet();
    }

    static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.get("application/json"), json);
    }
}
