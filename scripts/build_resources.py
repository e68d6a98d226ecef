#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

Unpacks the AARs that Maven copied, builds the content database from its SQL text, runs aapt to make
R.java and the resource package, and writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
assets = os.path.join(target, "assets")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")

# AARs whose resources are not compiled: the old support library clashes with androidx, and the
# pickers' own resources are never shown (only their classes are used).
NO_RES = ("support-", "library")

res_dirs, packages = [], []
shutil.rmtree(aars, ignore_errors=True)
for aar_file in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
    name = os.path.basename(aar_file)
    aar = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(aar_file) as z:
        z.extractall(aar)
    for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith("META-INF/"):
                        z.extract(entry, classes)
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res) or name.startswith(NO_RES):
        continue
    for xml in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(xml, encoding="utf-8").read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if fixed != text:
            open(xml, "w", encoding="utf-8").write(fixed)
    res_dirs.append(res)
    package = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
    packages.append(package)

# AARs that only the tests use (Robolectric's androidx.test parts): their classes go to the tests.
for aar_file in glob.glob(os.path.join(target, "aar-test-files", "*.aar")):
    if not os.path.exists(os.path.join(target, "aar-files", os.path.basename(aar_file))):
        with zipfile.ZipFile(aar_file) as z, zipfile.ZipFile(z.open("classes.jar")) as jar:
            for entry in jar.namelist():
                if not entry.startswith("META-INF/"):
                    jar.extract(entry, os.path.join(target, "test-classes"))

# Assets: the committed ones plus the content database built from its SQL text.
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(base, "src/main/assets")):
    shutil.copytree(os.path.join(base, "src/main/assets"), assets)
sql = os.path.join(base, "src/main/sql/content_db.sql")
if os.path.exists(sql):
    os.makedirs(os.path.join(assets, "databases"), exist_ok=True)
    db = sqlite3.connect(os.path.join(assets, "databases", "content_db"))
    db.executescript(open(sql, encoding="utf-8").read())
    db.commit()
    db.close()
os.makedirs(assets, exist_ok=True)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
ap = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest, "-S", os.path.join(base, "src/main/res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-A", assets, "-I", framework, "-J", r_dir, "-F", ap]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_resource_apk=%s\n" % ap)
    f.write("android_custom_package=com.telnero.madaniinamat\n")
