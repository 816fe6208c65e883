/*
 * Holds one promoted app as four strings, each with a getter and a setter, and no checks. Gson
 * reads and writes the JSON keys by these exact field names, so renaming a field changes the
 * stored format. Any key missing from the JSON leaves its field null.
 */
package unnamed;

/**
 * One entry of the promoted-app list. Gson saves and loads lists of it by these field names.
 */
public class AppItem {
    private String app_Name;
    private String app_Link;
    private String app_AccountLink;
    private String app_ImageLink;

    public String getApp_Name() {
        return app_Name;
    }

    public void setApp_Name(String app_Name) {
        this.app_Name = app_Name;
    }

    public String getApp_Link() {
        return app_Link;
    }

    public void setApp_Link(String app_Link) {
        this.app_Link = app_Link;
    }

    public String getApp_AccountLink() {
        return app_AccountLink;
    }

    public void setApp_AccountLink(String app_AccountLink) {
        this.app_AccountLink = app_AccountLink;
    }

    public String getApp_ImageLink() {
        return app_ImageLink;
    }

    public void setApp_ImageLink(String app_ImageLink) {
        this.app_ImageLink = app_ImageLink;
    }
}
