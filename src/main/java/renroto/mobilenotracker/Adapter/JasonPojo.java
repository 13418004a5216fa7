/*
 * Holds one parsed number lookup: validity, country name, location, carrier, line type and local
 * format, set through the constructor and read through getters by the lookup screen.
 */
package renroto.mobilenotracker.Adapter;

public class JasonPojo {
    boolean valid;
    String countryName;
    String location;
    String carrier;
    String line_type;
    String localFormat;
    /**
     * The constructor leaves intlFormat unset, so it holds null until assigned.
     */
    String intlFormat;

    /**
     * valid is the fifth argument, after line_type, and localFormat the last.
     */
    public JasonPojo(String countryName, String location, String carrier, String line_type,boolean valid,String localFormat) {

        this.countryName = countryName;
        this.location = location;
        this.carrier = carrier;
        this.line_type = line_type;
        this.valid = valid;
        this.localFormat = localFormat;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLocation() {
        return location;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getLine_type() {
        return line_type;
    }

    public boolean getValid() {
        return valid;
    }
    public String getLocalFormat(){
        return localFormat;
    }

    public String getIntlFormat()
    {
        return intlFormat;
    }
}
