package unnamed;

/**
 * One picked image: a file path the slideshow can read.
 */
public class ImageItem {
    public String path;
}
