/*
 * Checks that creating the application, which Robolectric does before each test, has done two
 * things: read the API URL, stream link and encryption key from the environment, and set up the
 * media player, the image loader, Firebase and the Sugar database.
 */
package pk.valletia.gov.motorwayhumsafar.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orm.SugarRecord;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import motorway.humsafar.app.core.util.AppConfig;
import motorway.humsafar.app.core.util.EncryptionUtils;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;

public class MotorwayHumsafarApplicationTest extends AppTestCase {

    @Test
    public void startSetsUpLibrariesAndNativeSettings() {
        assertEquals(System.getenv("HUMSAFAR_API_URL"), AppConfig.apiUrl);
        assertEquals(System.getenv("HUMSAFAR_STREAM_LINK"), AppConfig.streamLink);
        // The key is compared byte for byte with the UTF-8 encoding of the environment value, so
        // the configuration must encode it the same way.
        assertArrayEquals(System.getenv("HUMSAFAR_CRYPTO1").getBytes(StandardCharsets.UTF_8), EncryptionUtils.key);
        assertNotNull(MotorwayHumsafarApplication.mediaPlayer);
        assertTrue(ImageLoader.getInstance().isInited());
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        // A save followed by a count of one shows the database is open and writable.
        new Boundaries().save();
        assertEquals(1, SugarRecord.count(Boundaries.class));
    }
}
