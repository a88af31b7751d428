/*
 * Keeps the application instance in a static field for global Context access and initializes both
 * ad SDKs once at process start.
 */
package demo;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import demo.csjAd.TTAdManagerHolder;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getContext and getApplication return null before that.
     */
    private static MyApplication mMyApplication;

    public static Context getContext() {
        return mMyApplication;
    }

    public static Application getApplication() {
        return mMyApplication;
    }


    public void onCreate() {
        super.onCreate();
        mMyApplication = this;

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        TTAdManagerHolder.init(getApplicationContext());

    }
}
