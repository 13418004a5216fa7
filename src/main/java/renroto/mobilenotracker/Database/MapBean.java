/*
 * Builds a fixed table of 48 place labels, each with a pair of double values, as BeanLocation
 * objects. adddata appends the entries in a set order and returns the list it filled. That list is
 * the instance's own field, not a copy.
 */
package renroto.mobilenotracker.Database;

import java.util.ArrayList;

import renroto.mobilenotracker.Modle.BeanLocation;

public class MapBean {
    /**
     * Shared across calls: each adddata call appends all 48 entries again, so a second call on the
     * same instance returns 96 entries with every label twice.
     */
    private ArrayList<BeanLocation> bean = new ArrayList<>();

    /**
     * Several labels reuse another label's exact pair of values: "Delhi" and "New Delhi";
     * "Maharashtra" and "Mumbai"; "Uttar Pradesh" with its "(E)" and "(W)" forms; "West Bengal",
     * "Kolkata" and "West Bengal & AN"; "Jammu & Kashmir" and "J & K"; "Tamil Nadu", "Chennai",
     * "Tamilnadu incl. Chennai" and "Tamilnadu"; and "Arunachal Pradesh " with "North East India".
     */
    public ArrayList<BeanLocation> adddata() {
        bean.add( new BeanLocation("Andhra Pradesh",16.544893,81.52124));
        bean.add( new BeanLocation("Andaman and Nicobar",12.0945048,92.7454015));
        // Some labels end in a space, as here and in "Daman and Diu ", "Jharkhand ", "Manipur "
        // and "Meghalaya ". An exact string comparison against these labels must include that
        // space.
        bean.add( new BeanLocation("Arunachal Pradesh ",28.0480165,94.4806805));
        bean.add( new BeanLocation("Assam",26.0533574,92.8493994));
        bean.add( new BeanLocation("Bihar",25.903799,85.803761));
        bean.add( new BeanLocation("Chhattisgarh",20.9506201,82.3214641));
        bean.add( new BeanLocation("Chandigarh union territory",30.7350815,76.7635289));
        bean.add( new BeanLocation("Daman and Diu ",20.417308,72.8638011));
        bean.add( new BeanLocation("Dadra and Nagar Haveli union territory",20.2073949,73.0737605));
        bean.add( new BeanLocation("Delhi",28.52729,77.2089851));
        bean.add( new BeanLocation("New Delhi",28.52729,77.2089851));
        bean.add( new BeanLocation("Goa",15.3491144,74.0149304));
        bean.add( new BeanLocation("Gujarat",22.4168315,71.334013));
        bean.add( new BeanLocation("Haryana",29.282929,76.026532));
        bean.add( new BeanLocation("Himachal Pradesh",31.8202135,77.2953899));
        // This combined label has a pair of its own, different from the pairs for "Bihar" and
        // "Jharkhand ".
        bean.add( new BeanLocation("Bihar & Jharkhand",24.808786,84.380493));
        bean.add( new BeanLocation("Jammu & Kashmir",33.8988484,76.5281788));
        bean.add( new BeanLocation("Jharkhand ",23.650877,85.635578));
        bean.add( new BeanLocation("Karnataka",15.0172605,76.3394544));
        bean.add( new BeanLocation("Kerala",10.5415986,76.1302717 ));
        bean.add( new BeanLocation("Lakshadweep",8.2954136,73.0489823));
        bean.add( new BeanLocation("Madhya Pradesh",23.9740114,78.4229611));
        bean.add( new BeanLocation("Maharashtra",18.8151606,76.7751435));
        bean.add( new BeanLocation("Manipur ",24.7639609,93.857159));
        bean.add( new BeanLocation("Meghalaya ",25.5768819,91.30897));
        bean.add( new BeanLocation("Mizoram",23.2320485,92.84802));
        bean.add( new BeanLocation("Nagaland",26.1170955,94.2861465));
        bean.add( new BeanLocation("Odisha",20.1915077,84.435996));
        bean.add( new BeanLocation("Puducherry",11.9143535,79.7371936));
        bean.add( new BeanLocation("Punjab",31.0182739,75.4011691));
        bean.add( new BeanLocation("Rajasthan",26.6282755,73.873897));
        bean.add( new BeanLocation("Sikkim",27.598493,88.4663219));
        bean.add( new BeanLocation("Tamil Nadu",10.7870368,78.2885026));
        bean.add( new BeanLocation("Telangana",17.8760325,79.2727065));
        bean.add( new BeanLocation("Tripura",23.7313935,91.7434664));
        bean.add( new BeanLocation("Uttar Pradesh",27.141237,80.8819896));
        bean.add( new BeanLocation("Uttarakhand",30.08237,79.3116202));
        bean.add( new BeanLocation("West Bengal",24.3837862,87.8505134));
        bean.add( new BeanLocation("Mumbai",18.8151606,76.7751435));
        bean.add( new BeanLocation("Uttar Pradesh(E)",27.141237,80.8819896));
        bean.add( new BeanLocation("Kolkata",24.3837862,87.8505134));
        bean.add( new BeanLocation("J & K",33.8988484,76.5281788));
        bean.add( new BeanLocation("Chennai",10.7870368,78.2885026));
        bean.add( new BeanLocation("Tamilnadu incl. Chennai",10.7870368,78.2885026));
        bean.add( new BeanLocation("North East India",28.0480165,94.4806805));
        bean.add( new BeanLocation("Uttar Pradesh(W)",27.141237,80.8819896));
        bean.add( new BeanLocation("Tamilnadu",10.7870368,78.2885026));
        bean.add( new BeanLocation("West Bengal & AN",24.3837862,87.8505134));

        return bean;
    }
}
