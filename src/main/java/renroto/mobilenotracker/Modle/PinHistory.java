/*
 * A mutable bean with only the implicit no-argument constructor, filled field by field through
 * setters. Its seven fields line up with the PinRecord columns pinCode, officeName, officeType,
 * deliveryStatus, taluk, districtName and stateName. Any field never set stays null. The pin code
 * test builds rows with only the state set and still passes them to ShowDetailAdapter.
 */
package renroto.mobilenotracker.Modle;

/**
 * One post office row of the PinRecord table.
 */
public class PinHistory {
    private String pinCode;
    private String officeName;
    private String officeType;
    private String deliveryStatus;
    private String taluk;
    private String districtName;
    private String stateName;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getTaluk() {
        return taluk;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
