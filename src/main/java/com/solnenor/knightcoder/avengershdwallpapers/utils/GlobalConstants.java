/*
 * Shared string constants: Common holds the takedown email values and the storage directory and
 * file names, and IntentVar holds intent extra keys plus the character type values that the menu
 * sends to the image list.
 */
package com.solnenor.knightcoder.avengershdwallpapers.utils;

public class GlobalConstants {

    public interface Common{
        String EMAIL_TYPE = "message/rfc822";
        String EMAIL_SUBJECT = "Request Image Takedow";
        String EMAIL = "contact@mail.example";
        String DIRECTORY = "/Avengers HD Wallpapers";
        String FILE_NAME ="wallpaper.jpg";
    }

    public interface IntentVar{
        String TITLE = "title";
        /**
         * The key whose value is one of the character constants listed below it.
         */
        String TYPE = "type";
        String IRON_MAN = "iron_man";
        String THOR = "thor";
        String CAPTAIN_AMERICA = "captain_america";
        String BLACK_WIDOW = "black_widow";
        String SPIDER_MAN = "spider_man";
        String HULK = "hulk";
        String IMAGE_URL = "image_url";
        String DISPLAY = "display";
    }
}
