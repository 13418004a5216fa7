/*
 * An immutable value: the name and both coordinates are set once in the constructor and only read
 * afterwards, as MapActivity does when it matches a name and forwards the coordinates.
 */
package renroto.mobilenotracker.Modle;

/**
 * A place name with its map coordinates.
 */
public class BeanLocation {
    private String state;
    private double lati;
    private double longi;

    public BeanLocation(String state, double lati, double longi) {
        this.state = state;
        this.lati = lati;
        this.longi = longi;
    }

    public String getState() {
        return state;
    }

    public double getLati() {
        return lati;
    }

    public double getLongi() {
        return longi;
    }
}
