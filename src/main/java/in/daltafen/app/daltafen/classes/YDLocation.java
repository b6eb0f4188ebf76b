/*
 * Plain holder of an id with a latitude and longitude, all public and mutable.
 */
package in.daltafen.app.daltafen.classes;

public class YDLocation {
    public String id;
    public double latitude;
    public double longitude;

    public YDLocation(String id, double latitude, double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
