package pk.valletia.gov.motorwayhumsafar.base;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import c.e.b.d_2;
import c.f.a.b.e_2;
import c.h.b_2;
import c.h.f.c_2;

import motorway.humsafar.app.core.util.AppConfig;
import app.ui.util.AppUtils;
import motorway.humsafar.app.core.util.EncryptionUtils;

import java.io.File;

public class MotorwayHumsafarApplication extends MultiDexApplication {


    public static Boolean isEnabled = true;
    public static MotorwayHumsafarApplication instance;
    public static File filesDir;
    public static MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This is set in attachBaseContext, so it exists before content providers and onCreate
        // run.
        b_2.c = new b_2(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        b.r.a_2.b(this);
        instance = this;
        // One player is created per process and shared through the static field.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        d_2.a(this);
        getApplicationContext();
        filesDir = c_2.a();
        e_2.b_2 config = new e_2.b_2(getApplicationContext());
        config.a(new c.f.a.a.b.b.c_2());
        // 52428800 bytes is 50 × 1024 × 1024.
        config.a(52428800); //50 Mb

        e_2 defaultConfig = config.a();
        c.f.a.b.d_2.a().a(defaultConfig);
        File yourappFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pk.valletia.gov.motorwayhumsafar/.files/.images/");
        if (!yourappFolder.exists()) {

            yourappFolder.mkdirs();
        }
        File rootDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pk.valletia.gov.motorwayhumsafar/.files/");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        filesDir = instance.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            filesDir = instance.getApplicationContext().getFilesDir();
        }
        filesDir = new File(filesDir.toString());

        // setup runs before the native values are read, so an override cannot use the AppConfig
        // fields set below.
        setup();
        // Both crypto values are assigned before initKeys is called; keep this order.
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
        return instance.getResources();
    }

    static {
        // The library loads when the class is initialised, before any native getter below can run.
        // If it is missing, class loading fails.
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
