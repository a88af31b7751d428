/*
 * Shows the splash layout and an interstitial, then opens MainActivity either when the ad ends or
 * after five seconds if no ad has appeared; MainActivity finishes this activity through
 * Constans.sSplashActivity.
 */
package demo.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.rentebex.jcdh.R;

import demo.AppUtils;
import demo.Constans;
import demo.googleAds.GoogleAdUtils;
import demo.interfaces.FullVideoListener;

public class SplashActivity extends AppCompatActivity {
    private Handler mHandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.fullScreen(this);
        AppUtils.hideStatusBar(this);

        setContentView(R.layout.activity_splash);
        Constans.sSplashActivity = this;
        mHandle = new Handler();
        // Fallback in case no ad appears: after 5000 ms the game starts anyway.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Like end(), starts nothing once the splash screen has been closed.
                if(isDestroyed())return;
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        },5000);
        GoogleAdUtils.getInstance().showInterstitialAd(this, new FullVideoListener() {
            @Override
            public void show() {
                // Once an ad is visible the timer is cancelled, so MainActivity opens only when
                // the ad ends.
                mHandle.removeCallbacksAndMessages(null);
            }

            @Override
            public void end() {
                if(isDestroyed())return;
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });
    }

}
