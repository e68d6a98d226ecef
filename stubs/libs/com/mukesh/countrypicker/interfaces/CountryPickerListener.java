// Stand-in for the country picker library's CountryPickerListener: told the chosen country.
package com.mukesh.countrypicker.interfaces;

public interface CountryPickerListener {
    /**
     * name: the country's name in the device language; code: its ISO 3166 two-letter code;
     * dialCode: its international calling code, digits only (e.g. "92"); flagDrawableResID: 0, as
     * no flag images are shipped.
     */
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
