// Stand-in for the Drive backup tool's BackupType: which way a backup goes, as the text that
// DriveCallback's showProgress/hideProgress receive.
package com.telnero.googledrivebackuptool.Utils;

public enum BackupType {
    PUSH("push"),
    PULL("pull");

    private final String value;

    BackupType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
