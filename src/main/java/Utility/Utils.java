package Utility;

import java.io.File;
import java.util.ArrayList;

import unnamed.OutputPaths;

/**
 * What the user picked for the next video, and the creations folder.
 */
public class Utils {
    /**
     * Picked image paths in slide order.
     */
    public static ArrayList<String> Select_Image_Uri = new ArrayList<String>();
    /**
     * Chosen GIF and frame; 0 means none.
     */
    public static int GIFPOSITION = 0;
    public static int THEMEPOSITION = 0;
    /**
     * The folder VideoCropActivity writes the finished videos to.
     */
    public static String VideoFolder = OutputPaths.rootPath + OutputPaths.appFolder + "/" + OutputPaths.videoFolder + "/";

    /**
     * Paths of the .mp4 files directly in folder; empty when there are none or it is missing.
     */
    public static ArrayList<String> listAllVideo(String folder) {
        ArrayList<String> videos = new ArrayList<String>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    videos.add(file.getAbsolutePath());
                }
            }
        }
        return videos;
    }
}
