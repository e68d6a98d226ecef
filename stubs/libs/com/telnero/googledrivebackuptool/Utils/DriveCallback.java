// Stand-in for the Drive backup tool's DriveCallback: what a DriveTool reports to its caller, on
// the main thread.
package com.telnero.googledrivebackuptool.Utils;

public interface DriveCallback {
    /** After connecting: whether the backup file is already stored. */
    void isFileAvailable(boolean status);

    /** The tool is ready; its sync date and user can be read. */
    void onDriveConnected();

    /** A push or pull (BackupType value) has started. */
    void showProgress(String type);

    /** A push or pull (BackupType value) has ended. */
    void hideProgress(String type);

    /** The pulled file's content; "" when there is no stored file or it can't be read. */
    void pullJsonContent(String jsonContent);

    /** Whether the push stored the content. */
    void pushJsonContent(boolean status);
}
