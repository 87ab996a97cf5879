package app.network;

/**
 * An area of the region list: Gson keeps its name and drops every other JSON property.
 */
public class PlainItem {
    private String areaname;

    public String getAreaname() {
        return areaname;
    }
}
