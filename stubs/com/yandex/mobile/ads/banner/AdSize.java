/*
 * Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members that
 * YandexPlatform calls. No network is used.
 */
package com.yandex.mobile.ads.banner;

/**
 * A banner size in dp; -1 is the full width.
 */
public class AdSize {

    public static final AdSize FULL_SCREEN = new AdSize(-1, -1);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
