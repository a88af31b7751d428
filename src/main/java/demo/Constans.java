/*
 * Static holders shared between activities: the splash screen, plus the game engine plugin and its
 * proxy.
 */
package demo;

import demo.game.SplashActivity;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class Constans {
    public static SplashActivity sSplashActivity;
    public static IPluginRuntimeProxy mProxy ;
    public static IPlugin mPlugin;
}
