-- Content database "content_db", opened by Utilities/SQLHelper (SQLiteAssetHelper, version 16).
-- scripts/build_resources.py runs this file with Python's sqlite3 executescript into
-- target/assets/databases/content_db. All texts are our own short placeholders.

-- SQLiteAssetHelper copies the asset and compares user_version with 16; equal means no upgrade.
PRAGMA user_version = 16;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Languages: id is the lang_id MainScreen stores (en 1, ur 2, hi 3); font_name is an asset path
-- (Constants.fonteng, fonturdu, fonthindi); direction "right" selects the right-to-left layouts.
CREATE TABLE question_languages (
    id INTEGER PRIMARY KEY,
    language_name TEXT,
    language_code TEXT,
    font_name TEXT,
    direction TEXT,
    show_order INTEGER
);
INSERT INTO question_languages VALUES
    (1, 'English', 'en', 'Mark Simonson - Proxima Nova Condensed Regular.otf', 'left', 1),
    (2, 'اردو', 'ur', 'NafeesWeb.ttf', 'right', 2),
    (3, 'हिन्दी', 'hi', 'Kokila.ttf', 'left', 3);

-- Categories per language: category_id is the cat_id preference (1, 2, 3).
CREATE TABLE question_categories (
    id INTEGER PRIMARY KEY,
    category_id INTEGER,
    category_name TEXT,
    lang_code TEXT
);
INSERT INTO question_categories VALUES
    (1, 1, 'Brothers', 'en'),
    (2, 2, 'Sisters', 'en'),
    (3, 3, 'Students', 'en'),
    (4, 1, 'بھائی', 'ur'),
    (5, 2, 'بہنیں', 'ur'),
    (6, 3, 'طلبہ', 'ur'),
    (7, 1, 'भाई', 'hi'),
    (8, 2, 'बहनें', 'hi'),
    (9, 3, 'छात्र', 'hi');

-- Questions: question_type holds the category id (cat_id), question_category the period
-- (daily, weekly, monthly, yearly, lifetime, qufl). Ids of one period are consecutive, because
-- DescriptionActivity steps through a period by id + 1.
CREATE TABLE questions (
    id INTEGER,
    question_text TEXT,
    question_category TEXT,
    info TEXT,
    locale TEXT,
    question_type INTEGER
);

CREATE TEMP TABLE blocks (question_type INTEGER, question_category TEXT, first_id INTEGER, last_id INTEGER);
INSERT INTO blocks VALUES
    (1, 'daily', 1, 49), (1, 'weekly', 50, 59), (1, 'monthly', 60, 62), (1, 'yearly', 63, 70),
    (1, 'lifetime', 71, 72), (1, 'qufl', 73, 76),
    (2, 'daily', 1, 47), (2, 'weekly', 48, 50), (2, 'monthly', 51, 62), (2, 'yearly', 63, 63),
    (2, 'qufl', 64, 67),
    (3, 'daily', 1, 67), (3, 'weekly', 68, 75), (3, 'monthly', 76, 82), (3, 'yearly', 83, 92),
    (3, 'qufl', 93, 96);

CREATE TEMP TABLE locales (ord INTEGER, locale TEXT, question_word TEXT, info_before TEXT, info_after TEXT);
INSERT INTO locales VALUES
    (1, 'en', ' question ', 'Info for question ', ''),
    (2, 'ur', ' سوال ', 'سوال ', ' کی معلومات'),
    (3, 'hi', ' प्रश्न ', 'प्रश्न ', ' की जानकारी');

CREATE TEMP TABLE labels (locale TEXT, question_category TEXT, label TEXT);
INSERT INTO labels VALUES
    ('en', 'daily', 'Daily'), ('en', 'weekly', 'Weekly'), ('en', 'monthly', 'Monthly'),
    ('en', 'yearly', 'Yearly'), ('en', 'lifetime', 'Lifetime'), ('en', 'qufl', 'Qufl'),
    ('ur', 'daily', 'روزانہ'), ('ur', 'weekly', 'ہفتہ وار'), ('ur', 'monthly', 'ماہانہ'),
    ('ur', 'yearly', 'سالانہ'), ('ur', 'lifetime', 'تاحیات'), ('ur', 'qufl', 'قفل'),
    ('hi', 'daily', 'दैनिक'), ('hi', 'weekly', 'साप्ताहिक'), ('hi', 'monthly', 'मासिक'),
    ('hi', 'yearly', 'वार्षिक'), ('hi', 'lifetime', 'आजीवन'), ('hi', 'qufl', 'क़ुफ़्ल');

WITH RECURSIVE seq(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM seq WHERE n < 96)
INSERT INTO questions (id, question_text, question_category, info, locale, question_type)
SELECT seq.n, labels.label || locales.question_word || seq.n, blocks.question_category,
       locales.info_before || seq.n || locales.info_after, locales.locale, blocks.question_type
FROM locales
JOIN blocks
JOIN seq ON seq.n BETWEEN blocks.first_id AND blocks.last_id
JOIN labels ON labels.locale = locales.locale AND labels.question_category = blocks.question_category
ORDER BY locales.ord, blocks.question_type, seq.n;

-- The daily self-review question the reports count days of: id 15 (categories 1 and 3), id 14
-- (category 2).
UPDATE questions SET question_text = question_text ||
    CASE locale WHEN 'en' THEN ' (self-review)' WHEN 'ur' THEN ' (محاسبہ)' ELSE ' (आत्म-समीक्षा)' END
WHERE question_category = 'daily' AND ((question_type IN (1, 3) AND id = 15) OR (question_type = 2 AND id = 14));

-- Notes (NOtes screen): type is the category id.
CREATE TABLE notes (
    id INTEGER PRIMARY KEY,
    heading TEXT,
    text TEXT,
    locale TEXT,
    type INTEGER
);
WITH RECURSIVE seq(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM seq WHERE n < 3),
     cats(type) AS (SELECT 1 UNION ALL SELECT type + 1 FROM cats WHERE type < 3),
     words(ord, locale, heading, text_before, text_after) AS (VALUES
         (1, 'en', 'Note ', 'Details of note ', ''),
         (2, 'ur', 'نوٹ ', 'نوٹ ', ' کی تفصیل'),
         (3, 'hi', 'नोट ', 'नोट ', ' का विवरण'))
INSERT INTO notes (heading, text, locale, type)
SELECT words.heading || seq.n, words.text_before || seq.n || words.text_after, words.locale, cats.type
FROM words JOIN cats JOIN seq
ORDER BY words.ord, cats.type, seq.n;

-- Pages of AboutUs, keyed by its "Screen" extra (intro, about, mehboob); text is an HTML fragment.
CREATE TABLE extra_data (
    id INTEGER PRIMARY KEY,
    type TEXT,
    locale TEXT,
    text TEXT
);
INSERT INTO extra_data (type, locale, text) VALUES
    ('intro', 'en', '<p>Introduction: a short placeholder text about this app.</p>'),
    ('about', 'en', '<p>About us: a short placeholder text.</p>'),
    ('mehboob', 'en', '<p>A short placeholder page.</p>'),
    ('intro', 'ur', '<p>تعارف: اس ایپ کے بارے میں مختصر متن۔</p>'),
    ('about', 'ur', '<p>ہمارے بارے میں: مختصر متن۔</p>'),
    ('mehboob', 'ur', '<p>ایک مختصر صفحہ۔</p>'),
    ('intro', 'hi', '<p>परिचय: इस ऐप के बारे में छोटा पाठ।</p>'),
    ('about', 'hi', '<p>हमारे बारे में: छोटा पाठ।</p>'),
    ('mehboob', 'hi', '<p>एक छोटा पृष्ठ।</p>');

DROP TABLE blocks;
DROP TABLE locales;
DROP TABLE labels;
