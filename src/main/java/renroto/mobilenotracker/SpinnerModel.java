package renroto.mobilenotracker;

/**
 * One country row of the number screen's spinner: the dial code and the country name.
 */
public class SpinnerModel {
    private String code;
    private String country;

    public SpinnerModel(String code, String country) {
        this.code = code;
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }
}
