/*
 * Sets up process-wide state once when the app starts: the Sugar ORM context, a shared
 * MediaPlayer, Firebase, the Universal Image Loader and folders on external storage. It then fills
 * AppConfig from native methods in the native-lib library and stores the app signature hash. The
 * static block loads that library when the class is first used. Other code reaches the running
 * instance, the files directory and resources through the static fields and getAppResources.
 */
package pk.valletia.gov.motorwayhumsafar.base;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

import motorway.humsafar.app.core.util.AppConfig;
import app.ui.util.AppUtils;
import motorway.humsafar.app.core.util.EncryptionUtils;

import java.io.File;

public class MotorwayHumsafarApplication extends MultiDexApplication {


    public static Boolean isEnabled = true;
    /**
     * Set in onCreate; getAppResources and the push service read it, so it is null before onCreate
     * runs.
     */
    public static MotorwayHumsafarApplication instance;
    public static File filesDir;
    /**
     * One player for the whole process; onCreate creates it only when none exists yet.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * True while the radio stream has to be prepared (again) before it plays.
     */
    public static boolean radioStreamPending = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Sugar is initialised here, before onCreate, so database records can be used as soon as
        // the application has its base context.
        SugarContext.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        FirebaseApp.initializeApp(this);
        getApplicationContext();
        // This first value is replaced a few steps later by the app's own files directory.
        filesDir = Environment.getExternalStorageDirectory();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024.
        config.memoryCacheSize(52428800); //50 Mb

        ImageLoaderConfiguration defaultConfig = config.build();
        ImageLoader.getInstance().init(defaultConfig);
        // mkdirs also creates any missing parent folders; its result is not checked, so startup
        // continues even if creation fails.
        File yourappFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pk.valletia.gov.motorwayhumsafar/.files/.images/");
        if (!yourappFolder.exists()) {

            yourappFolder.mkdirs();
        }
        File rootDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pk.valletia.gov.motorwayhumsafar/.files/");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // The app-specific external directory is preferred; getExternalFilesDir returns null when
        // external storage is unavailable, and then internal storage is used.
        filesDir = instance.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            filesDir = instance.getApplicationContext().getFilesDir();
        }
        filesDir = new File(filesDir.toString());

        // setup is empty here and runs before AppConfig is filled, so an override sees the earlier
        // setup but not the config values.
        setup();
        // Both crypto values are placed in AppConfig before EncryptionUtils.initKeys is called.
        AppConfig.crypto1 = crypto1();
        AppConfig.crypto2 = crypto2();
        EncryptionUtils.initKeys();
        AppConfig.baseUrl = baseurl();
        AppConfig.apiUrl = apiurl();
        AppConfig.apiKey = apikey();

        AppConfig.humsafar = humsafar();
        AppConfig.streamLink = streamlink();

        AppConfig.appSignature = AppUtils.getAppSignatureHash(this, getPackageName());


    }

    public void setup() {
    }

    public static Resources getAppResources() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getResources();
    }

    static {
        // Runs once when the class is initialised, so the library is loaded before any native
        // method below is called; if the library cannot be found, UnsatisfiedLinkError is thrown.
        System.loadLibrary("native-lib");
    }

    public static native String apikey();

    public static native String apiurl();

    public static native String baseurl();

    public static native String humsafar();

    public static native String streamlink();

    public static native String crypto2();

    public static native String crypto1();

}
