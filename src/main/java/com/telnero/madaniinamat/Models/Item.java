package com.telnero.madaniinamat.Models;

/**
 * A key and its value, e.g. an account's type and name in the account chooser.
 */
public class Item {
    private String key;
    private String value;

    public Item(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
