/*
 * Supplies a pager with its pages: the count comes from the constructor, position 0 builds a
 * PinCodeViewDetails fragment and position 1 a PostOfficeName fragment, each created fresh on
 * request.
 */
package renroto.mobilenotracker.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import renroto.mobilenotracker.Fragment.PinCodeViewDetails;
import renroto.mobilenotracker.Fragment.PostOfficeName;

public class AdapterFragment extends FragmentStatePagerAdapter {
    int number;

    public AdapterFragment(FragmentManager fm, int number) {
        super(fm);
        this.number = number;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new PinCodeViewDetails();
            case 1:
                return new PostOfficeName();
                // Positions above 1 get null, so only a count of 1 or 2 maps every page to a
                // fragment.
                default:
                    return null;
        }
    }

    @Override
    public int getCount() {
        return number;
    }
}
