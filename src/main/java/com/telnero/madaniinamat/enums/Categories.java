package com.telnero.madaniinamat.enums;

/**
 * The question periods, each with the name that question_category, the record queries and the
 * screens' "category" extras use.
 */
public enum Categories {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY("yearly"),
    LIFE_TIME("lifetime"),
    QUFL("qufl");

    private final String value;

    Categories(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
