package renroto.mobilenotracker;

/**
 * One country row of the number screen's spinner: the dial code and the country name.
 */
public class SpinnerModel {
    private String name;
    private String image;

    public SpinnerModel(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
