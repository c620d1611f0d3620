package com.telrano.gif_yns;

/**
 * Shared settings read through static fields; assigning a new value affects later reads.
 */
public class Data {
    public static String assetsFolder = "http://content-host.example/IMAGES_SAD/assets/"; // you can change it if you want change images
    public static String dataLink = "http://content-host.example/IMAGES_SAD/get_data.php"; // you can change it if you want load data from other json file
    // number of slides to show before an interstitial is shown
    public static int slideShowSlides_before_interstitial = 5;

}
