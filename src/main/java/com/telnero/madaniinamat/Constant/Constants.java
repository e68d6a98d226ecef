/*
 * Central table of shared constants: the local SQLite database name and format, table and column
 * names, JSON and storage keys, colour strings, font file names and server endpoints. Because it
 * is an interface, every field is implicitly public static final, and classes can reach them as
 * Constants.X or by implementing the interface. The endpoint strings are built once, when the
 * interface is first initialised, by appending paths to SERVER_URL, so they cannot change
 * afterwards at run time.
 */
package com.telnero.madaniinamat.Constant;

import android.os.Build;

public interface Constants {

    /**
     * Database file name, paired with DB_FORMAT, which is the MIME type for SQLite files.
     */
    String DB_NAME = "MadaniInamat";
    String DB_FORMAT = "application/x-sqlite3";

    String QUESTION_CATEGORIES_FOR_DROPDOWN = "question_categories";
    String CATEOGORY_NAME = "category_name";


    /**
     * Read from the device when the interface initialises, so it is a runtime value rather than a
     * compile-time constant and cannot be used as a switch case label.
     */
    int CURRENT_API_VERSION = Build.VERSION.SDK_INT;

    /**
     * The auto key is "_id" while COLUMN_NAME_QUES_ID is "id"; they are different strings, so they
     * name different columns and are not interchangeable.
     */
    String COLUMN_NAME_QUES_ID_AUTO = "_id";
    String COLUMN_NAME_QUES_ID = "id";
    String COLUMN_NAME_NIYAT = "niyat";
    String COLUMN_NAME_NIYAT_YEAR = "niyat_year";
    String COLUMN_NAME_NIYAT_MONTH = "niyat_month";

    String COLUMN_NAME_QAFLA = "qafla";
    String COLUMN_NAME_QAFLA_YEAR = "qafla_year";
    String COLUMN_NAME_QAFLA_MONTH = "qafla_month";
    String COLUMN_NAME_QAFLA_DAY = "qafla_day";

    String COLUMN_NAME_BOOKLETS_NO = "no_of_bookets";
    String COLUMN_NAME_BOOKLETS_YEAR = "booklets_year";
    String COLUMN_NAME_BOOKLETS_MONTH = "bookets_month";
    String COLUMN_NAME_BOOKLETS_WEEK = "booklets_week";

    String COLUMN_NAME_QUES_YEAR = "question_year";
    String COLUMN_NAME_QUES_MONTH = "question_month";
    String COLUMN_NAME_QUES_DAY = "question_day";
    String COLUMN_NAME_QUES_WEEK = "question_week";
    String COLUMN_NAME_QUES_STATUS = "status";
    String COLUMN_NAME_QUES_ANS_12 = "answered_12_times";
    String COLUMN_NAME_QUES_ANS_19 = "answered_19_times";
    String COLUMN_NAME_QUES_ANS_26 = "answered_26_times";
    String COLUMN_NAME_QUES_ANS = "answered";
    String COLUMN_NAME_DDOWN_ITEM = "DropDownItem";
    String COLUMN_NAME_QUES_CATEG = "QuestionCategory";
    String COLUMN_NAME_QUESPICID = "PictureIDs";




    /**
     * Colours in #RRGGBB hex form. Each ninet* base colour is grouped with its two inamat*
     * entries, and all the inamat* entries hold the same value. They are still separate constants,
     * so changing one leaves the others as they are.
     */
    String ninet6 = "#5d7d98";
    String inamat63 = "#db0a5b";
    String inamat63sub = "#db0a5b";

    String ninet7 = "#5d9876";
    String inamat72 = "#db0a5b";
    String inamat72sub = "#db0a5b";

    String ninet9 = "#975d98";
    String inamat92 = "#db0a5b";
    String inamat92sub = "#db0a5b";
    /**
     * The base address comes from the JVM system property madaniinamat.server, with the built-in
     * default as a fallback. The value needs a trailing slash because the endpoints below append
     * paths directly: a base ending ".../srv/" plus "get_record.php" gives
     * ".../srv/get_record.php", but ".../srv" gives ".../srvget_record.php".
     */
    String SERVER_URL = System.getProperty("madaniinamat.server", "https://server.example/madani-inamat-server/");
    /**
     * Uses the same lookup for the SMS base address, through the property madaniinamat.sms; no
     * constant in this interface builds on it.
     */
    String SMS_URL = System.getProperty("madaniinamat.sms", "https://api.capitalsms.com/");
    /**
     * Account endpoints sit under the iV2 path of SERVER_URL. Each is fixed when the interface
     * initialises.
     */
    String FORGET_PASSWORD = SERVER_URL + "iV2/forget_password.php";
    String CHANGE_EMAIL = SERVER_URL + "iV2/change_email.php";

    String CHANGE_PASSWORD = SERVER_URL + "iV2/change_password.php";
    String REGISTER_REQUEST = SERVER_URL + "iV2/register_request.php";
    String LOGIN = SERVER_URL + "iV2/login_request.php";

    /**
     * Keys for a language entry: text direction, font name, display name and code.
     */
    String LANGUAGE_DIRECTION = "direction";
    String LANGUAGE_FONT_NAME = "font_name";
    String LANGUAGE_NAME = "language_name";
    String LANGUAGE_CODE = "language_code";
    String QUESTION_LANGUAGES = "question_languages";

    String QUESTION_CATEGORY = "question_category";
    String QUESTION_CATEGORIES = "category";
    String QUESTION_TYPE = "question_type";
    String QUESTION_TEXT = "question_text";
    String QUESTION_TYPES = "type";

    String NEWS_DATE = "news_date";
    String NEWS_TITLE = "news_title";
    String NEWS_URL = "news_url";

    /**
     * QUESTION_IDS, QUESTION_ID, NOTE_ID, NEWS_ID and COLUMN_NAME_QUES_ID all hold "id". They are
     * separate constants, so changing one does not change the others.
     */
    String QUESTION_IDS = "id";
    String QUESTION_INFO = "info";
    String QUESTION_ID = "id";


    /**
     * The record endpoints sit directly under SERVER_URL, without the iV2 path that the account
     * endpoints use; USER_PROFILE_UPDATE does use iV2.
     */
    String GET_RECORD = Constants.SERVER_URL + "get_record.php";
    String PUT_RECORD = Constants.SERVER_URL + "put_record.php";
    String USER_PROFILE_UPDATE = Constants.SERVER_URL + "iV2/update_user_request.php";

    String NOTE_DETAIL = "detail";
    String NOTE_ID = "id";
    String NOTE_HEADING = "heading";

    String SUBMITT_CHECK = "check_answered";
    String SUBMITT_COUNT = "count_answered";
    String SUBMITT_SNO = "sno";
    String NEWS_ID = "id";
    String KEY_SYNC_DAY = "sync_days";

    /**
     * Font file names are matched as exact strings, including spaces and extensions.
     */
    String fonturdu = "NafeesWeb.ttf";
    String fonteng = "Mark Simonson - Proxima Nova Condensed Regular.otf";
    String fontengbold = "Mark Simonson - Proxima Nova Bold.otf";
    String fonturdumehr = "Mehr Nastaliq Web version 1.0 beta.ttf";
    String fonthindi = "Kokila.ttf";
    int REQUEST_PERMISSION_CODE = 1;


    /**
     * Keys for each record period or kind. RECORD_SUBMISSION_DATA groups the field keys that
     * follow it.
     */
    String RECORD_DAILY = "daily_record";
    String RECORD_WEEKLY = "weekly_record";
    String RECORD_MONTHLY = "monthly_record";
    String RECORD_YEARLY = "yearly_record";
    String RECORD_QUFL = "quflemadina_record";
    String RECORD_QAFLA = "qafla_record";
    String RECORD_BOOKLETS = "booklets_record";
    String RECORD_MUSTAQIL_QUFL = "mustaqil_qufl_record";
    String RECORD_NIYAT = "niyat_record";
    String RECORD_LIFE_TIME = "life_time_record";

    String RECORD_SUBMISSION_DATA = "record_submission_data";

    String RECORD_SUBMISSION_DATA_USE_QM = "use_qm";
    String RECORD_SUBMISSION_DATA_NO_OF_BOOKLETS = "no_of_booklets";
    String RECORD_SUBMISSION_DATA_BECAME = "became";
    String RECORD_SUBMISSION_DATA_EFFORT = "effort";
    String RECORD_SUBMISSION_DATA_COMMUNICATE_BY_GESTURE = "communicate_by_gesture";
    String RECORD_SUBMISSION_DATA_COMMUNICATE_BY_WRITING = "communicate_by_writing";
    String RECORD_SUBMISSION_DATA_REFRAIN_FROM_STARING = "refrain_from_staring";
    String RECORD_SUBMISSION_DATA_INAMAT = "inamat";
    String RECORD_SUBMISSION_DATA_FIKR_E_MADINAH = "fikr_e_madinah";

    /**
     * Notification payload keys are matched as literal strings, so the title key is "tittle"
     * exactly as written.
     */
    String NOTIFICATION_TYPE = "type";
    String NOTIFICATION_MESSAGE = "message";
    String NOTIFICATION_TITTLE = "tittle";
    String FIREBASE_NOTIFICATION_NEWS = "madaniinamatnews";


    String RECORD_SUBMITT = "submitt_report";
    /**
     * The version-check endpoint is built from SERVER_URL in the same way as the record endpoints.
     */
    String RESOURCE_VERSION = Constants.SERVER_URL + "get_resource_version.php";
    String QUESTION_LOCALE = "locale";
    String MONTH_NAME = "monthname";


    /**
     * Table names. Questions and notes have one table per audience and language, so the English
     * and Urdu variants come in pairs.
     */
    String TABLE_QUESTIONS_ID = "question_ids";
    String PROFILE_LANG_ID = "lang_id";
    String PROFILE_CAT_ID = "cate_id";
    String PROFILE_LANG_CODE = "lang_code";
    String TABLE_PROFILE_STATS = "profile_stats";
    String TABLE_BROTHER_ENGLISH = "brothersQuestionsEng";
    String TABLE_STUDENT_ENGLISH = "talabaQuestionsEng";
    String TABLE_MADANI_PHOOL_ENGLISH = "notes_eng";
    String TABLE_QUFL_QUESTION = "quflemadinaQuestion";
    String TABLE_BROTHER_URDU = "brothersQuestionsUrdu";
    String TABLE_STUDENT_URDU = "talabaQuestionsUrdu";
    String TABLE_MADANI_PHOOL_URDU = "notes_urdu";
    String SUBMISSION_QUESTION = "SubmitPerformance";
    /**
     * A date-time pattern in java.text style; HH is the 0–23 hour, so one in the afternoon prints
     * as 13.
     */
    String PATTERN_DATE_TIME_24 = "yyyy-MM-dd HH:mm:ss";
    /**
     * "SNo" differs only in case from SUBMITT_SNO's "sno". SQLite column names ignore case, but
     * JSON keys and map lookups do not.
     */
    String SUBMISSION_ID = "SNo";
    String TABLE_SISTER_ENGLISH = "sistersQuestionsEng";
    String TABLE_MADANI_PHOOL_SISTER_ENGLISH = "note_sister_eng";
    String TABLE_MADANI_PHOOL_BROTHER_ENGLISH = "note_brother_eng";
    String TABLE_MADANI_PHOOL_BROTHER_URDU = "note_brother_urdu";
    String TABLE_MADANI_PHOOL_SISTER_URDU = "note_sister_urdu";
    String TABLE_SISTER_URDU = "sistersQuestionsUrdu";
    String TABLE_MADANI_PHOOL_STUDENT_ENGLISH = "note_student_eng";
    String TABLE_MADANI_PHOOL_STUDENT_URDU = "note_student_urdu";
    String TABLE_NEWS = "newsdata";


}
